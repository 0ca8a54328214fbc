// Stand-in for Bukkit's FileConfiguration and ConfigurationSection.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
    Map<String, Object> map = new LinkedHashMap<>();

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public FileConfiguration getConfigurationSection(String path) {
        if (!(get(path) instanceof Map)) return null;
        FileConfiguration section = new FileConfiguration();
        section.map = (Map<String, Object>) get(path);
        return section;
    }

    /**
     * Ignores deep; Bukkit with true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    /**
     * A non-string value throws ClassCastException; Bukkit converts it to text.
     */
    public String getString(String path) { return (String) get(path); }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        if (value == null) section.remove(keys[keys.length - 1]);
        else section.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml().dump(map).getBytes());
    }
}
