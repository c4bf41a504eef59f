// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public class SuggestionsBuilder {
    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder suggest(String text) {
        result.add(text);
        return this;
    }

    /**
     * Gives the live string list, not Brigadier's Suggestions.
     */
    public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(result); }
}
