// Stand-in for the game's UUIDUtil.
package net.minecraft.core;

import java.util.*;
import com.mojang.serialization.*;

public final class UUIDUtil {
    public static final Codec<UUID> STRING_CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);
}
