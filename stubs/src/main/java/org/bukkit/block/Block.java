// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type;
    String[] lines = {"", "", "", ""};

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return location; }
    /**
     * Always a Sign, whatever the type, unlike Bukkit.
     */
    public Sign getState() { return new Sign(this); }
}
