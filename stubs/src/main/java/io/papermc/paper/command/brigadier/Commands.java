// Stand-in for the Paper API: the server's commands, and the COMMANDS event that hands them out.
package io.papermc.paper.command.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.tree.LiteralCommandNode;

public record Commands(LiteralCommandNode<CommandSourceStack> root) {
    public static LiteralCommandNode<CommandSourceStack> literal(String name) {
        return new LiteralCommandNode<>(name, false);
    }

    /**
     * Type ignored; every argument takes the remaining input.
     */
    public static LiteralCommandNode<CommandSourceStack> argument(String name, StringArgumentType type) {
        return new LiteralCommandNode<>(name, true);
    }

    public Commands registrar() {
        return this;
    }

    public void register(LiteralCommandNode<CommandSourceStack> node, String description) {
        root.then(node);
    }
}
