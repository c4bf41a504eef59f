// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;

/**
 * Holds only three of the game's many registry keys.
 */
public final class Registries {
    private static final Identifier ROOT = Identifier.withDefaultNamespace("root");

    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("item"));
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB =
            new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("creative_mode_tab"));
    public static final ResourceKey<Registry<LootTable>> LOOT_TABLE = new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("loot_table"));
}
