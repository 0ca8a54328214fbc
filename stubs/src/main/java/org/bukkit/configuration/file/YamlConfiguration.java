// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Malformed YAML throws here; Bukkit logs it and returns empty.
            Map<String, Object> map = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
            if (map != null) config.map = map;
        } catch (IOException e) {
        }
        return config;
    }
}
