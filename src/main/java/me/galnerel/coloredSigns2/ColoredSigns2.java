/*
 * Sets up a Paper plugin that lets permitted players rewrite sign lines using & color codes and
 * &#RRGGBB hex codes. On enable it registers SignManager for in-game sign edits. It also builds an
 * /editsign Brigadier tree in which the literals 1 to 4 each take an optional greedy text
 * argument. Every executing branch goes through runCommand into EditsignCommand. The text
 * argument's suggestion provider reads the targeted sign's current line back as & codes so it can
 * be edited in place, and formatHexAndLegacy turns the submitted text into the Component that
 * EditsignCommand writes.
 */
package me.galnerel.coloredSigns2;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class ColoredSigns2 extends JavaPlugin {
    /**
     * Matches & and # followed by exactly six hex digits, and group 1 holds the digits, so
     * "&#FF8800" yields "FF8800".
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("&#([A-Fa-f0-9]{6})");
    /**
     * Checked by the command's requires clause and also by SignManager, so one permission gates
     * both command editing and formatting of signs edited in game.
     */
    public static final String PERMISSION = "coloredsigns2.use";

    @Override
    public void onEnable() {
        // Register the Paper Listener (SignManager)
        getServer().getPluginManager().registerEvents(new SignManager(), this);

        // Register commands using Paper's Lifecycle API
        getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event -> {
            Commands commands = event.registrar();

            // Each literal fixes the line number as a string, which EditsignCommand parses back to
            // an int. The bare literal passes empty text, which clears the line, while the greedy
            // argument takes the rest of the input, spaces included, as the new text.
            LiteralCommandNode<CommandSourceStack> commandNode = Commands.literal("editsign")
                    .requires(source -> source.getSender().hasPermission(PERMISSION))
                    .then(Commands.literal("1")
                            .executes(ctx -> runCommand(ctx, "1", "")) // "/editsign 1"
                            .then(Commands.argument("text", StringArgumentType.greedyString())
                                    .suggests((ctx, builder) -> getSignLineSuggestion(ctx, builder, 1))
                                    .executes(ctx -> runCommand(ctx, "1", ctx.getArgument("text", String.class))) // "/editsign 1 <text>"
                            )
                    )
                    .then(Commands.literal("2")
                            .executes(ctx -> runCommand(ctx, "2", "")) // "/editsign 2"
                            .then(Commands.argument("text", StringArgumentType.greedyString())
                                    .suggests((ctx, builder) -> getSignLineSuggestion(ctx, builder, 2))
                                    .executes(ctx -> runCommand(ctx, "2", ctx.getArgument("text", String.class))) // "/editsign 2 <text>"
                            )
                    )
                    .then(Commands.literal("3")
                            .executes(ctx -> runCommand(ctx, "3", "")) // "/editsign 3"
                            .then(Commands.argument("text", StringArgumentType.greedyString())
                                    .suggests((ctx, builder) -> getSignLineSuggestion(ctx, builder, 3))
                                    .executes(ctx -> runCommand(ctx, "3", ctx.getArgument("text", String.class))) // "/editsign 3 <text>"
                            )
                    )
                    .then(Commands.literal("4")
                            .executes(ctx -> runCommand(ctx, "4", "")) // "/editsign 4"
                            .then(Commands.argument("text", StringArgumentType.greedyString())
                                    .suggests((ctx, builder) -> getSignLineSuggestion(ctx, builder, 4))
                                    .executes(ctx -> runCommand(ctx, "4", ctx.getArgument("text", String.class))) // "/editsign 4 <text>"
                            )
                    )
                    .build();

            commands.register(commandNode, "Edit a sign");
        });

        getLogger().info("ColoredSigns2 plugin loaded successfully!");
    }

    /**
     * Adapts a Brigadier call to EditsignCommand's args array of {line, text}. A fresh command
     * object per call is enough because it keeps no fields, and returning 1 reports one success to
     * Brigadier whatever EditsignCommand did.
     */
    private int runCommand(CommandContext<CommandSourceStack> ctx, String line, String text) {
        new EditsignCommand().execute(ctx.getSource(), new String[]{line, text});
        return 1;
    }

    private CompletableFuture<Suggestions> getSignLineSuggestion(
            CommandContext<CommandSourceStack> ctx,
            SuggestionsBuilder builder,
            int lineNum
    ) {
        // A suggestion is added only when the executor is a player looking at a sign within 4
        // blocks; otherwise the builder is returned with no entries.
        if (ctx.getSource().getExecutor() instanceof Player player) {
            Block block = player.getTargetBlockExact(4);
            if (block != null && block.getState() instanceof Sign sign) {
                // Picks the side facing the player's location, the same choice EditsignCommand
                // makes, so the suggestion shows the text that would be replaced.
                Side side = sign.getInteractableSideFor(player.getLocation());
                
                // lineNum is 1-based as typed and sign lines are 0-based, so /editsign 3 reads
                // index 2.
                Component lineComponent = sign.getSide(side).line(lineNum - 1);
                // Serialized back to & codes so that accepting the suggestion feeds codes, not
                // plain text, into formatHexAndLegacy.
                String legacyText = LegacyComponentSerializer.legacyAmpersand().serialize(lineComponent);
                if (!legacyText.isEmpty()) {
                    // Suggest the current line with & color codes
                    builder.suggest(legacyText);
                }
            }
        }
        return builder.buildFuture();
    }

    /**
     * Parses a string for &#HEX codes and standard legacy color codes,
     * returning a single unified Adventure Component.
     *
     * @param text The raw string input
     * @return A Component
     */
    public static Component formatHexAndLegacy(String text) {
        // A null input yields an empty component rather than a NullPointerException from the
        // matcher.
        if (text == null) return Component.empty();

        // 1. Process &#RRGGBB into &x&R&R&G&G&B&B
        Matcher matcher = HEX_PATTERN.matcher(text);
        StringBuilder sb = new StringBuilder();
        // Example: "&#FF8800Hi" becomes "&x&F&F&8&8&0&0Hi". Text outside the matches is copied
        // unchanged by appendReplacement and appendTail.
        while (matcher.find()) {
            String hexColor = matcher.group(1);
            StringBuilder replacement = new StringBuilder("&x");
            for (char c : hexColor.toCharArray()) {
                replacement.append("&").append(c);
            }
            // The replacement contains only &, x and hex digits, with no $ or backslash, so it
            // needs no escaping for appendReplacement.
            matcher.appendReplacement(sb, replacement.toString());
        }
        matcher.appendTail(sb);

        // 2. Handle the & color codes through deserialize()
        return LegacyComponentSerializer.legacyAmpersand().deserialize(sb.toString());
    }
}
