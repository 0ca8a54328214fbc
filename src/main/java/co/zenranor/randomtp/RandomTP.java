/*
 * Plugin entry point; it stores itself statically so SignTP and RandomListener can reach it.
 */
package co.zenranor.randomtp;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class RandomTP extends JavaPlugin {
    private static RandomTP instance = null;

    public static RandomTP getInstance() {
        return instance;
    }

    /**
     * Live registry of signs; the SignTP constructors and delete add to it and remove from it.
     */
    public ArrayList<SignTP> signs = new ArrayList<>();

    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(new RandomListener(), this);
        SignTP.load();
    }
}
