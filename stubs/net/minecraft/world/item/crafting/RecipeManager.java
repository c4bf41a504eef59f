// Stand-in for the game's RecipeManager: loads each mod's data/<modid>/recipe/*.json through its serializer's codec.
package net.minecraft.world.item.crafting;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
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
                        // A recipe that fails to decode throws and stops the whole load, where the
                        // game logs the error and skips that file.
                        recipes.add(serializer.codec().codec().parse(NbtOps.INSTANCE, toTag(json)).getOrThrow());
                    }
                }
            }
        }
    }

    /** The stand-in decodes through NbtOps alone, so the JSON is read as NBT: objects, lists and strings. */
    private static Tag toTag(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            json.getAsJsonObject().asMap().forEach((key, value) -> tag.put(key, toTag(value)));
            return tag;
        }
        if (!json.isJsonArray()) return new StringTag(json.getAsString());
        ListTag tag = new ListTag();
        json.getAsJsonArray().forEach(value -> tag.add(toTag(value)));
        return tag;
    }

    public Optional<CustomRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.matches(input, level)).findFirst();
    }
}
