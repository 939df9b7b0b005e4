/*
 * Applies one /editsign request to the sign the player is looking at. args holds the 1-based line
 * number and the text. Empty text clears the line; otherwise ColoredSigns2.formatHexAndLegacy
 * turns the text into a Component, which is written to the side facing the player. Before anything
 * is written, a SignChangeEvent with the current lines is fired so listeners can cancel the edit,
 * and the player is then told the result.
 */
package me.galnerel.coloredSigns2;

import io.papermc.paper.command.brigadier.BasicCommand;
import io.papermc.paper.command.brigadier.CommandSourceStack;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.jspecify.annotations.NonNull;

import java.util.ArrayList;

public class EditsignCommand implements BasicCommand {
    @Override
    public void execute(CommandSourceStack source, String @NonNull [] args) {
        CommandSender sender = source.getSender();
        if(source.getExecutor() instanceof Player player) {
            // Uses the same 4-block reach and sign check as the suggestion provider, so the
            // command edits the sign the suggestion was read from.
            Block block = player.getTargetBlockExact(4);
            if (block == null || !(block.getState() instanceof Sign sign)) {
                player.sendMessage(Component.text("You must be looking at a sign to use this command.", NamedTextColor.RED));
                return;
            }

            // When called through ColoredSigns2.runCommand, two args are always passed, so this
            // return applies only to other callers.
            if (args.length == 0) {
                return;
            }

            // From ColoredSigns2 the value is one of 1 to 4, so signLine - 1 is a valid 0-based
            // index.
            int signLine = Integer.parseInt(args[0]);
            String fullText = args.length > 1 ? args[1] : "";

            Side side = sign.getInteractableSideFor(player.getLocation());

            // The event receives a copy of the current lines. If a listener cancels it, callEvent
            // returns false and the sign is left unchanged.
            if (!new SignChangeEvent(block, player, new ArrayList<>(sign.getSide(side).lines()), side).callEvent()) {
                return;
            }

            if (fullText.isEmpty()) {
                sign.getSide(side).line(signLine - 1, Component.empty());
                // update() pushes the edited block state back to the world; without it the change
                // would stay on this state object only.
                sign.update();
                player.sendMessage(Component.text()
                        .append(Component.text("Cleared line ", NamedTextColor.GREEN))
                        .append(Component.text(signLine, NamedTextColor.WHITE))
                        .append(Component.text(".", NamedTextColor.GREEN))
                        .build());
                return;
            }

            Component formattedText = ColoredSigns2.formatHexAndLegacy(fullText);

            sign.getSide(side).line(signLine - 1, formattedText);
            sign.update();

            player.sendMessage(Component.text()
                    .append(Component.text("Set line ", NamedTextColor.GREEN))
                    .append(Component.text(signLine, NamedTextColor.WHITE))
                    .append(Component.text(" to: ", NamedTextColor.GREEN))
                    .append(formattedText)
                    .build());

        }else{
            sender.sendMessage(Component.text("Only players can use this command!", NamedTextColor.RED));
        }
    }
}
