// Stand-in for the game's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.*;
import java.util.concurrent.*;
import com.mojang.brigadier.suggestion.*;

public interface SharedSuggestionProvider {
    static CompletableFuture<List<String>> suggest(String[] words, SuggestionsBuilder builder) {
        for (String word : words) { if (word.startsWith(builder.getRemaining())) builder.suggest(word); }
        return builder.buildFuture();
    }
}
