// Stand-in for the game's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

/**
 * Unlike the game, registers neither type.
 */
public final class DataComponents {
    public static final DataComponentType<DyeColor> DYE = DataComponentType.<DyeColor>builder().persistent(DyeColor.CODEC).build();
    public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = DataComponentType.<CustomModelData>builder().build();
}
