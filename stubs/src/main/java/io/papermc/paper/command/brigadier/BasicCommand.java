// Stand-in for the Paper API.
package io.papermc.paper.command.brigadier;

public interface BasicCommand {
    void execute(CommandSourceStack source, String[] args);
}
