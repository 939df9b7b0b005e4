// Stand-in for Bukkit.
package org.bukkit.block.sign;

public enum Side {
    FRONT,
    BACK
}
