// Stand-in for Brigadier: collects completions.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

public final class SuggestionsBuilder {
    private final Suggestions suggestions = new Suggestions(new ArrayList<>());

    /**
     * Unlike Brigadier, keeps text matching the remaining input.
     */
    public SuggestionsBuilder suggest(String text) {
        suggestions.list().add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(suggestions);
    }
}
