// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    /**
     * Starts null in this stub, unlike the game, where it starts as the player's own inventory
     * menu.
     */
    public AbstractContainerMenu containerMenu;

    protected Player(UUID uuid, String name) { super(uuid, name); }
    public Inventory getInventory() { return inventory; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.selected) : inventory.offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
        else inventory.offhand = stack;
    }
}
