/*
 * Custom crafting recipe that restyles a card. parts() sorts the grid into one card, one dye and
 * an optional pattern item. matches() accepts the grid only if a dye-only job, or a free layer
 * remains for a paint job. assemble() re-parses the grid, builds the new CardStyle and writes it
 * onto a single-item copy of the card. CARD must be assigned before any grid is checked.
 */
package net.solvenor.card;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * <ul>
 *   <li>card + dye &rarr; dyes a blank card / changes its base</li>
 *   <li>card + dye + pattern item &rarr; paints a layer in that color</li>
 * </ul>
 *
 * A card holds at most {@value CardStyle#MAX_LAYERS} layers.
 */
public class TukiCardRecipe extends CustomRecipe {

    /**
     * A single shared instance. The unit codecs write nothing and always read back this same
     * object, so the recipe carries no per-recipe data.
     */
    public static final TukiCardRecipe INSTANCE = new TukiCardRecipe();
    public static final RecipeSerializer<TukiCardRecipe> SERIALIZER =
            new RecipeSerializer<>(MapCodec.unit(INSTANCE), StreamCodec.unit(INSTANCE));

    /**
     * The card item, supplied from outside. parts() calls get() on it for every non-empty slot, so
     * it must be set before crafting is checked.
     */
    public static Supplier<? extends Item> CARD;

    /**
     * A null pattern means the grid only dyes the base.
     */
    private record Parts(ItemStack card, DyeColor dye, CardPattern pattern) {}

    @Override
    public boolean matches(CraftingInput input, Level level) {
        Parts parts = parts(input);
        if (parts == null) {
            return false;
        }
        // Dyeing is always allowed; painting needs a free layer.
        return parts.pattern() == null || CardStyle.of(parts.card()).canAddLayer();
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        Parts parts = parts(input);
        if (parts == null) {
            return ItemStack.EMPTY;
        }

        CardStyle style = CardStyle.of(parts.card());
        if (parts.pattern() == null) {
            style = style.withBase(parts.dye());
        } else {
            // matches() and assemble() each parse the grid on their own, so the layer limit is
            // checked again before painting.
            if (!style.canAddLayer()) {
                return ItemStack.EMPTY;
            }
            style = style.withLayer(parts.pattern(), parts.dye());
        }

        // The copy keeps the card's existing components, and a count of 1 yields one card even if
        // the slot holds several.
        ItemStack result = parts.card().copyWithCount(1);
        style.applyTo(result);
        return result;
    }

    /** Exactly one card, one dye, and at most one pattern item — anything else fails. */
    private static Parts parts(CraftingInput input) {
        ItemStack card = null;
        DyeColor dye = null;
        CardPattern pattern = null;

        // Checks run in this order: card, then any item with a DYE component, then a pattern
        // template. An item that both carries a dye and is a template counts as the dye.
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }

            CardPattern template = CardPattern.byTemplate(stack);
            if (stack.is(CARD.get())) {
                // Any repeated role rejects the whole grid. For example, card + two dyes returns
                // null here at the second dye.
                if (card != null) {
                    return null;
                }
                card = stack;
            } else if (stack.has(DataComponents.DYE)) {
                if (dye != null) {
                    return null;
                }
                dye = stack.get(DataComponents.DYE);
            } else if (template != null) {
                if (pattern != null) {
                    return null;
                }
                pattern = template;
            } else {
                // An item that is none of the three roles also rejects the grid.
                return null;
            }
        }

        // A card and a dye are both required; the pattern item is optional.
        if (card == null || dye == null) {
            return null;
        }
        return new Parts(card, dye, pattern);
    }

    @Override
    public RecipeSerializer<TukiCardRecipe> getSerializer() {
        return SERIALIZER;
    }
}
