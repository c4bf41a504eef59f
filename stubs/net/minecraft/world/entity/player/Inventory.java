// Stand-in for the game's Inventory: a player's 36 slots, the selected one in the main hand, and the off hand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final Player player;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;
    public ItemStack offhand = ItemStack.EMPTY;

    public Inventory(Player player) { this.player = player; }
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    /** Tops up matching stacks, then fills empty slots; what does not fit is lost. */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        for (ItemStack slot : items) {
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        }
    }
}
