// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Keeps insertion order, while the game's compound is backed by a HashMap.
 */
public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public CompoundTag getCompoundOrEmpty(String key) {
        return get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }
}
