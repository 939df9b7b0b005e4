// Stand-in for Bukkit: a player closed the sign editor with these lines.
package org.bukkit.event.block;

import net.kyori.adventure.text.Component;
import org.bukkit.block.Block;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Player;

public record SignChangeEvent(Block getBlock, Player getPlayer, Side getSide, Component[] lines) {
    public Component line(int index) {
        return lines[index];
    }

    public void line(int index, Component line) {
        lines[index] = line;
    }
}
