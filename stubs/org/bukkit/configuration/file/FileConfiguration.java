// Stand-in for Spigot's FileConfiguration: dotted paths into YAML, then its defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> values;
    private final FileConfiguration defaults;

    public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
        Object values = yaml == null ? null : new Yaml().load(yaml);
        this.values = values instanceof Map ? (Map<?, ?>) values : new HashMap<>();
        this.defaults = defaults;
    }

    private FileConfiguration(Map<?, ?> values) {
        this.values = values;
        this.defaults = null;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    /**
     * deep is ignored: only top-level keys, unlike Bukkit.
     */
    public Set<?> getKeys(boolean deep) { return values.keySet(); }
    public FileConfiguration options() { return this; }
    public FileConfiguration copyDefaults(boolean value) { return this; }

    public List<Character> getCharacterList(String path) {
        List<Character> list = new ArrayList<>();
        if (get(path) instanceof List) for (Object o : (List<?>) get(path)) list.add(o.toString().charAt(0));
        return list;
    }

    public FileConfiguration getConfigurationSection(String path) {
        // The section has no defaults, so a key missing from it gives null; Bukkit sections still
        // fall back to defaults.
        return get(path) instanceof Map ? new FileConfiguration((Map<?, ?>) get(path)) : null;
    }
}
