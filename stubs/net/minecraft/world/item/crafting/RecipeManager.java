// Stand-in for the game's RecipeManager: loads each mod's data/<modid>/recipe/*.json through its serializer's codec.
package net.minecraft.world.item.crafting;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class RecipeManager {
    private final List<CustomRecipe> recipes = new ArrayList<>();

    public void load(List<String> modIds) throws IOException, URISyntaxException {
        for (String modId : modIds) {
            URL folder = RecipeManager.class.getClassLoader().getResource("data/" + modId + "/recipe");
            if (folder == null) continue;
            try (DirectoryStream<Path> files = Files.newDirectoryStream(Path.of(folder.toURI()), "*.json")) {
                for (Path file : files) {
                    try (Reader reader = Files.newBufferedReader(file)) {
                        JsonElement json = JsonParser.parseReader(reader);
                        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(
                                Identifier.parse(json.getAsJsonObject().get("type").getAsString()));
                        recipes.add(serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow());
                    }
                }
            }
        }
    }

    /** The first recipe that the grid matches, as crafting looks it up. */
    public Optional<CustomRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.matches(input, level)).findFirst();
    }
}
