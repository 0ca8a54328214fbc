/*
 * Holds one random-teleport sign (block location, target world, range) and keeps it in step with
 * RandomTP's list and with signs.yml in the plugin data folder under "signs.<ID>". At enable, load
 * rebuilds each stored entry through the int constructor. New signs come from the Location
 * constructor and need save to reach the file. Each file method reloads signs.yml from disk before
 * changing it, so other entries are kept.
 */
package co.zenranor.randomtp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SignTP {
    /**
     * Takes the lowest ID not in the list, counting up from 0; with IDs 0 and 1 held, the new sign
     * gets 2.
     */
    public SignTP(Location sign) {
        this.sign = sign;
        while(get(ID) != null) ID++;
        // iterate over a copy, since delete() removes from the list
        for(SignTP tp : new ArrayList<>(RandomTP.getInstance().signs)) {
            if(sign.getBlock().equals(tp.sign.getBlock())) {
                tp.delete();
            }
        }
        RandomTP.getInstance().signs.add(this);
    }

    /**
     * Replaces any listed sign with the same ID. If the file has no section for it, the object
     * still stays listed, with range 1000 and null sign and world.
     */
    public SignTP(int ID) {
        while(get(ID) != null) RandomTP.getInstance().signs.remove(get(ID));
        RandomTP.getInstance().signs.add(this);

        this.ID = ID;
        File f = new File(RandomTP.getInstance().getDataFolder() + "/signs.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(f);
        if(config.getConfigurationSection("signs." + ID) == null) return;
        String path = "signs." + this.ID;
        range = config.getInt(path + ".range");
        sign = new Location(Bukkit.getWorld(config.getString(path + ".sign.world")), config.getInt(path + ".sign.x"), config.getInt(path + ".sign.y"), config.getInt(path + ".sign.z"));
        targetWorld = Bukkit.getWorld(config.getString(path + ".world"));
    }

    /**
     * Removes this ID's section from the file and this object from the list.
     */
    public void delete() {
        File f = new File(RandomTP.getInstance().getDataFolder() + "/signs.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(f);

        String path = "signs." + ID;
        config.set(path, null);

        RandomTP.getInstance().signs.remove(this);
        try {
            config.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key under "signs" must parse as an int, or NumberFormatException leaves this method.
     */
    public static void load() {
        File f = new File(RandomTP.getInstance().getDataFolder() + "/signs.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(f);
        if(config.getConfigurationSection("signs") == null) return;

        for(String i : config.getConfigurationSection("signs").getKeys(false)) {
            new SignTP(Integer.parseInt(i));
        }
    }

    /**
     * Coordinates are written as block integers, so reloading puts the sign at the block corner.
     */
    public void save() {
        File f = new File(RandomTP.getInstance().getDataFolder() + "/signs.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(f);

        String path = "signs." + ID;
        config.set(path + ".range", range);
        config.set(path + ".sign.x", sign.getBlockX());
        config.set(path + ".sign.y", sign.getBlockY());
        config.set(path + ".sign.z", sign.getBlockZ());
        config.set(path + ".sign.world", sign.getWorld().getName());
        config.set(path + ".world", targetWorld.getName());

        try {
            config.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan returning the first sign with this ID, or null.
     */
    public SignTP get(int ID) {
        for(SignTP tp : RandomTP.getInstance().signs) {
            if(tp.ID == ID) return tp;
        }
        return null;
    }

    public World targetWorld = null;
    /**
     * Half-width of the square around x 0, z 0 that destinations are drawn from.
     */
    public int range = 1000;

    public Location sign = null;
    /**
     * Key under "signs." in signs.yml.
     */
    public int ID = 0;

    public void run(Player player) {
        int attempts = 0;
        Location selected = null;
        do {
            // Uniform in [-range, range); with range 1000 and a random value of 0.25, x is 0.25 *
            // 2000 - 1000 = -500.
            double x = (Math.random() * (range * 2)) - range;
            double z = (Math.random() * (range * 2)) - range;

            selected = new Location(targetWorld, x, 255, z);
            // Walks down from y 255 to the first non-air block, or to y 0.
            while(selected.getBlock().getType() == Material.AIR && selected.getBlockY() > 0) {
                selected = selected.subtract(0, 1, 0);
            }
            attempts++;
            // Tries again while the block to stand on is lava or water.
        } while(attempts < 100 && (selected.getBlock().getType() == Material.LAVA || selected.getBlock().getType() == Material.STATIONARY_LAVA || selected.getBlock().getType() == Material.WATER || selected.getBlock().getType() == Material.STATIONARY_WATER));

        // Moves one block up so the player stands on the found block; after 100 tries the last
        // spot is used even if it is liquid.
        selected = selected.add(0, 1, 0);
        player.teleport(selected);
    }
}
