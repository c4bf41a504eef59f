// Stand-in for the game's Items.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item WOODEN_PICKAXE = item("wooden_pickaxe");
    public static final Item CREEPER_HEAD = item("creeper_head");
    public static final Item NETHER_STAR = item("nether_star");
    public static final Item DRAGON_HEAD = item("dragon_head");
    public static final Item WITHER_SKELETON_SKULL = item("wither_skeleton_skull");
    public static final Item SLIME_BALL = item("slime_ball");
    public static final Item SCULK_SENSOR = item("sculk_sensor");
    public static final Item VERDANT_FROGLIGHT = item("verdant_froglight");
    public static final Item RED_DYE = dye(DyeColor.RED);
    public static final Item BLUE_DYE = dye(DyeColor.BLUE);

    private static Item.Properties props(String path) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path)));
    }

    /**
     * Builds the item without adding it to any registry, where the game registers each item under
     * its key.
     */
    private static Item item(String path) { return new Item(props(path)); }

    private static Item dye(DyeColor color) {
        return new Item(props(color.getName() + "_dye").component(DataComponents.DYE, color));
    }
}
