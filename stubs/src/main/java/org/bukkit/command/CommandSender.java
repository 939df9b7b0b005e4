// Stand-in for Bukkit: the console or a player.
package org.bukkit.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import java.util.function.Predicate;

public class CommandSender {
    public static final LegacyComponentSerializer SECTION = LegacyComponentSerializer.builder().hexColors().build();
    private final String name;
    private final Predicate<String> permissions;

    public CommandSender(String name, Predicate<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public boolean hasPermission(String permission) {
        return permissions.test(permission);
    }

    /**
     * Only prints to standard output, prefixed by the sender's name.
     */
    public void sendMessage(Component message) {
        System.out.println("[" + name + "] " + SECTION.serialize(message));
    }
}
