// Stand-in for Brigadier's argument builders: a node of the command tree, a literal word or a named argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.context.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    private final String name;
    /** Null for a literal. */
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
    private Command<S> command;
    /**
     * suggests only stores the provider and nothing reads it, so there are no suggestions, unlike
     * Brigadier.
     */
    private BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestionsProvider;

    private ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public static <S> ArgumentBuilder<S> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <S> ArgumentBuilder<S> argument(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) {
        // A child with a name already present is appended again, whereas Brigadier merges it into
        // the existing node.
        arguments.add(argument);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider) {
        this.suggestionsProvider = provider;
        return this;
    }

    public boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type == null) return word.equals(name);
        arguments.put(name, type.parse(word));
        return true;
    }

    public List<ArgumentBuilder<S>> getArguments() { return arguments; }
    public Command<S> getCommand() { return command; }

    public ArgumentBuilder<S> getChild(String name) {
        return arguments.stream().filter(argument -> argument.name.equals(name)).findFirst().orElse(null);
    }
}
