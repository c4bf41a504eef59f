// Stand-in for the game's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public record Slot(Inventory container, int index, int x, int y) {
}
