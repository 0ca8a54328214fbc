// Stand-in for a Minecraft world: flat, ground below y 64.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

/**
 * World is a concrete class here, unlike Bukkit, where it is an interface.
 */
public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(new Location(this, x, y, z), y < 64 ? Material.GRASS : Material.AIR));
    }
}
