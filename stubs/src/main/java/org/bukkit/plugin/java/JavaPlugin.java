// Stand-in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.*;
import java.util.Map;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File dataFolder;

    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public void onEnable() {}

    /**
     * Loads and enables in one step, with no onLoad call or dependency handling, unlike Bukkit.
     */
    public static void load(Server server, File file, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
    }
}
