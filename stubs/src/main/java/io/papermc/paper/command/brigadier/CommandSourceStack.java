// Stand-in for the Paper API: who runs a command.
package io.papermc.paper.command.brigadier;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public record CommandSourceStack(CommandSender getSender) {
    public CommandSender getExecutor() {
        return getSender instanceof Player ? getSender : null;
    }
}
