// Stand-in for Bukkit: a player who always looks at the one sign.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

import java.util.function.Predicate;

public final class Player extends CommandSender {
    private final Block sign;
    private Location location;

    public Player(String name, Predicate<String> permissions, Block sign, Location location) {
        super(name, permissions);
        this.sign = sign;
        this.location = location;
    }

    /**
     * Ignores facing: returns the sign whenever it lies within range.
     */
    public Block getTargetBlockExact(int maxDistance) {
        return location.distance(sign.getLocation()) <= maxDistance ? sign : null;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }
}
