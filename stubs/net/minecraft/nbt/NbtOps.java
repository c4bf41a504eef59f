// Stand-in for the game's NbtOps.
package net.minecraft.nbt;

import java.util.*;
import com.mojang.serialization.*;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override public Tag createString(String value) { return new StringTag(value); }
    /**
     * A tag of another type gives null here; the game's NbtOps returns an error result.
     */
    @Override public String getString(Tag value) { return value instanceof StringTag string ? string.value() : null; }
    @Override public Tag createInt(int value) { return new IntTag(value); }
    @Override public Integer getInt(Tag value) { return value instanceof IntTag number ? number.value() : null; }

    @Override
    public Tag createList(List<Tag> values) {
        ListTag list = new ListTag();
        list.addAll(values);
        return list;
    }

    @Override public List<Tag> getList(Tag value) { return value instanceof ListTag list ? list : null; }

    @Override
    public Tag createMap(Map<String, Tag> values) {
        CompoundTag compound = new CompoundTag();
        compound.putAll(values);
        return compound;
    }

    @Override
    public Map<String, Tag> getMap(Tag value) { return value instanceof CompoundTag compound ? compound : null; }
}
