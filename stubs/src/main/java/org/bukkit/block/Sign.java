// Stand-in for Bukkit: a snapshot of a sign whose front faces +z, written back by update().
package org.bukkit.block;

import net.kyori.adventure.text.Component;
import org.bukkit.Location;
import org.bukkit.block.sign.Side;
import org.bukkit.block.sign.SignSide;

import java.util.Arrays;

public record Sign(Block block, Component[][] lines) {
    public Side getInteractableSideFor(Location location) {
        // Uses z only; Bukkit uses the sign's facing.
        return location.z() < block.getLocation().z() + 0.5 ? Side.BACK : Side.FRONT;
    }

    public SignSide getSide(Side side) {
        return new SignSide(Arrays.asList(lines[side.ordinal()]));
    }

    public boolean update() {
        block.lines()[0] = lines[0].clone();
        block.lines()[1] = lines[1].clone();
        return true;
    }
}
