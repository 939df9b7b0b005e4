// Stand-in for Bukkit: the four lines of one side of a sign.
package org.bukkit.block.sign;

import net.kyori.adventure.text.Component;

import java.util.List;

public record SignSide(List<Component> lines) {
    public Component line(int index) {
        return lines.get(index);
    }

    public void line(int index, Component line) {
        lines.set(index, line);
    }
}
