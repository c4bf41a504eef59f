// Stand-in for the game's CustomRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class CustomRecipe {
    public abstract boolean matches(CraftingInput input, Level level);

    /**
     * Takes no registries argument, unlike the game.
     */
    public abstract ItemStack assemble(CraftingInput input);

    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();
}
