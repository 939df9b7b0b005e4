// Stand-in for Brigadier: builder and node in one, of a literal or of a greedy argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public final class LiteralCommandNode<S> {
    private final String name;
    private final boolean argument;
    private final List<LiteralCommandNode<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;
    private BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> suggestions;

    public LiteralCommandNode(String name, boolean argument) {
        this.name = name;
        this.argument = argument;
    }

    public LiteralCommandNode<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public LiteralCommandNode<S> then(LiteralCommandNode<S> child) {
        children.add(child);
        return this;
    }

    public LiteralCommandNode<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public LiteralCommandNode<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    /**
     * Returns this same object, where a Brigadier builder makes a separate node.
     */
    public LiteralCommandNode<S> build() {
        return this;
    }

    public boolean execute(S source, String input) {
        Map<String, Object> arguments = new HashMap<>();
        LiteralCommandNode<S> node = find(source, input, arguments);
        if (node == null || node.command == null) return false;
        node.command.applyAsInt(new CommandContext<>(source, arguments));
        return true;
    }

    private LiteralCommandNode<S> find(S source, String input, Map<String, Object> arguments) {
        String[] words = input.split(" ", 2);
        // The first child that matches wins, where Brigadier tries every branch and keeps the best
        // parse.
        for (LiteralCommandNode<S> child : children) {
            if (!child.requirement.test(source)) continue;
            if (child.argument) {
                arguments.put(child.name, input);
                return child;
            }
            if (words[0].equals(child.name)) return words.length == 1 ? child : child.find(source, words[1], arguments);
        }
        return null;
    }

    public List<String> suggest(S source, String input) {
        LiteralCommandNode<S> node = find(source, input, new HashMap<>());
        if (node == null || node.suggestions == null) return List.of();
        // Suggestion providers get a context with no arguments, unlike Brigadier, whose context
        // holds the parsed arguments.
        return node.suggestions.apply(new CommandContext<>(source, Map.of()), new SuggestionsBuilder()).join().list();
    }
}
