// Stand-in for Bukkit: a sign block, with its lines front and back.
package org.bukkit.block;

import net.kyori.adventure.text.Component;
import org.bukkit.Location;

public record Block(Location getLocation, Component[][] lines) {
    public Object getState() {
        return new Sign(this, new Component[][]{lines[0].clone(), lines[1].clone()});
    }
}
