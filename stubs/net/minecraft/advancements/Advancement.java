// Stand-in for the game's Advancement.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

/**
 * display is a Component and criteria holds only names, unlike the game's record.
 */
public record Advancement(Optional<Identifier> parent, Optional<Component> display, Set<String> criteria) {
}
