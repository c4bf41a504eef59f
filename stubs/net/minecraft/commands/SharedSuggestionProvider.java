// Stand-in for the game's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.*;

public interface SharedSuggestionProvider {
    static CompletableFuture<List<String>> suggest(String[] words, SuggestionsBuilder builder) {
        // Unlike the game, this suggests every word without matching it against what is typed.
        for (String word : words) builder.suggest(word);
        return builder.buildFuture();
    }
}
