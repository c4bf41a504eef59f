package net.solvenor.card;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** A pattern a player can paint onto a card, each made with its own template item. */
public enum CardPattern implements StringRepresentable {
    /**
     * The ordinal of each entry is its network id and its name is what gets saved, so reordering
     * or renaming changes how existing cards read back. If two entries shared a template, the
     * first one declared would always win.
     */
    PICKAXE("pickaxe", () -> Items.WOODEN_PICKAXE),
    CREEPER("creeper", () -> Items.CREEPER_HEAD),
    STAR("star", () -> Items.NETHER_STAR),
    DRAGON("dragon", () -> Items.DRAGON_HEAD),
    WITHER("wither", () -> Items.WITHER_SKELETON_SKULL),
    SLIME("slime", () -> Items.SLIME_BALL),
    WARDEN("warden", () -> Items.SCULK_SENSOR),
    TUKI("tuki", () -> Items.VERDANT_FROGLIGHT);

    public static final Codec<CardPattern> CODEC = StringRepresentable.fromEnum(CardPattern::values);

    private final String name;
    /**
     * Looked up on every byTemplate call, not when the enum is created.
     */
    private final Supplier<Item> template;

    CardPattern(String name, Supplier<Item> template) {
        this.name = name;
        this.template = template;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    public Component displayName() {
        return Component.translatable("tooltip.neo_tukitas.card_pattern." + this.name);
    }

    /** The pattern this item paints onto a card, or {@code null} if it paints nothing. */
    public static CardPattern byTemplate(ItemStack stack) {
        // Linear scan in declaration order. Callers must handle null for items that are not
        // templates.
        for (CardPattern pattern : values()) {
            if (stack.is(pattern.template.get())) {
                return pattern;
            }
        }
        return null;
    }
}
