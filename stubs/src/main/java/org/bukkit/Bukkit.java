// Stand-in for Bukkit's Bukkit class: it reaches the running stand-in Server.
package org.bukkit;

public class Bukkit {
    static Server server;

    public static World getWorld(String name) {
        return server.getWorld(name);
    }
}
