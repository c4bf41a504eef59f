// Stand-in for the game's StringRepresentable.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.*;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // An unknown name throws here; the game's codec returns an error.
        return Codec.STRING.xmap(
                name -> Arrays.stream(values.get()).filter(value -> value.getSerializedName().equals(name)).findFirst().orElseThrow(),
                StringRepresentable::getSerializedName);
    }
}
