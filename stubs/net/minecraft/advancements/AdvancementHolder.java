// Stand-in for the game's AdvancementHolder.
package net.minecraft.advancements;

import net.minecraft.resources.*;

public record AdvancementHolder(Identifier id, Advancement value) {
}
