// Stand-in for the game's TooltipDisplay: which tooltip parts are hidden; the stand-in hides none.
package net.minecraft.world.item.component;

public final class TooltipDisplay {
}
