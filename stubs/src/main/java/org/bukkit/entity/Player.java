// Stand-in for Bukkit's Player: messages and teleports are printed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player {
    private boolean op;

    public void setOp(boolean op) { this.op = op; }
    /**
     * Ignores the permission name and returns the op flag, unlike Bukkit, which checks the named
     * permission.
     */
    public boolean hasPermission(String name) { return op; }
    public void sendMessage(String message) { System.out.println(message); }
    public void teleport(Location location) { System.out.println("Teleported to " + location.getWorld().getName() + " " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ()); }
}
