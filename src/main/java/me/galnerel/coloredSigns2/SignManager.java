package me.galnerel.coloredSigns2;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Re-applies colors when a permitted player edits a sign, so existing formatting survives a
 * plain-text edit.
 */
public class SignManager implements Listener {
    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        Player player = event.getPlayer();

        if (!player.hasPermission(ColoredSigns2.PERMISSION)) {
            return;
        }

        // The block state still holds the lines from before this edit.
        if (event.getBlock().getState() instanceof Sign oldSign) {
            Side side = event.getSide();

            for (int i = 0; i < 4; i++) {
                // 1. Get the colored Component before they started editing
                Component oldComponent = oldSign.getSide(side).line(i);
                // 2. Get the Component currently being edited (the one they just typed)
                Component newComponent = event.line(i);

                // Null lines are left as the event has them.
                if (newComponent == null) continue;

                // 3. Extract pure text to verify what they added
                String oldPureText = PlainTextComponentSerializer.plainText().serialize(oldComponent);
                // Old is reduced to plain text, new keeps & codes, so typed "&c" stays visible in
                // newText.
                String newText = LegacyComponentSerializer.legacyAmpersand().serialize(newComponent);

                if (newText.equals(oldPureText)) {
                    // Line hasn't changed at all! Keep the original color format.
                    event.line(i, oldComponent);
                } else if (newText.startsWith(oldPureText) && !oldPureText.isEmpty()) {
                    // They added text to the end! Preserve the old colors AND format the new part!
                    String addedText = newText.substring(oldPureText.length());
                    // E.g. old red "Shop", new "Shop &aopen": "&aopen" is appended green, keeping
                    // the red.
                    Component coloredAddedPart = LegacyComponentSerializer.legacyAmpersand().deserialize(addedText);
                    Component finalComponent = oldComponent.append(coloredAddedPart);
                    event.line(i, finalComponent);
                } else {
                    // They completely replaced or re-typed the line, apply fresh colored format
                    Component coloredNewComponent = LegacyComponentSerializer.legacyAmpersand().deserialize(newText);
                    event.line(i, coloredNewComponent);
                }
            }
        }
    }
}
