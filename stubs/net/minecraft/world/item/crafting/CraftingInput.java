// Stand-in for the game's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

public record CraftingInput(List<ItemStack> items) {
    /**
     * Takes no grid width or height, unlike the game.
     */
    public static CraftingInput of(List<ItemStack> items) { return new CraftingInput(items); }
    public int size() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
}
