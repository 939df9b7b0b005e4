// Stand-in for Bukkit and the Paper API: a player changes a sign's lines, unless it is cancelled.
package org.bukkit.event.block;

import net.kyori.adventure.text.Component;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Player;

import java.util.List;

public record SignChangeEvent(Block getBlock, Player getPlayer, List<Component> lines, Side getSide) {
    public Component line(int index) {
        return lines.get(index);
    }

    public void line(int index, Component line) {
        lines.set(index, line);
    }

    public boolean callEvent() {
        return Server.callEvent(this);
    }
}
