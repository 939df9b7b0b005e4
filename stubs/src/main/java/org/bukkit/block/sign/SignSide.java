// Stand-in for Bukkit: the four lines of one side of a sign.
package org.bukkit.block.sign;

import net.kyori.adventure.text.Component;

public record SignSide(Component[] lines) {
    public Component line(int index) {
        return lines[index];
    }

    public void line(int index, Component line) {
        lines[index] = line;
    }
}
