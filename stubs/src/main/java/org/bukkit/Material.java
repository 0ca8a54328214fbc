// Stand-in for Bukkit 1.12's Material.
package org.bukkit;

public enum Material {
    AIR, GRASS, LAVA, STATIONARY_LAVA, WATER, STATIONARY_WATER, SIGN, WALL_SIGN, SIGN_POST
}
