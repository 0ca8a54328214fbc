// Stand-in for a Minecraft server: loads the plugin jars it is given, plays a player from typed lines.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, World> worlds = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server() {
        // Only these three worlds ever exist, unlike Bukkit, which loads its worlds from the
        // server's setup.
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) worlds.put(name, new World(name));
        Bukkit.server = this;
    }

    public World getWorld(String name) { return worlds.get(name); }
    public PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String jar : args) JavaPlugin.load(server, new File(jar), new File("plugins"));
        Player player = new Player();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.type(player, in.nextLine().trim());
    }

    public void type(Player player, String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 5);
        if (words[0].equals("op")) player.setOp(true);
        if (words.length < 4) return;
        Block block = getWorld("world").getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        if (words[0].equals("block")) block.setType(Material.valueOf(words[4]));
        if (words[0].equals("sign")) {
            block.setType(Material.SIGN_POST);
            Sign sign = block.getState();
            String[] lines = words[4].split("\\|", 4);
            for (int i = 0; i < 4; i++) sign.setLine(i, i < lines.length ? lines[i] : "");
            sign.update();
        }
        if (words[0].equals("click")) {
            // Any fifth word makes a left click, and any shorter click line makes a right click.
            pluginManager.callEvent(new PlayerInteractEvent(player, words.length > 4 ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block));
        }
    }
}
