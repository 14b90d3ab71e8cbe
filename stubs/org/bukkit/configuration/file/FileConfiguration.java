// Stand-in for Bukkit's FileConfiguration: hands the YAML work on to org.bspfsystems' yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

/**
 * Wraps a yamlconfiguration object and passes each call to it; saving first makes the file's
 * missing parent folders.
 */
public class FileConfiguration {
    final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) { this.yaml = yaml; }

    public boolean contains(String path) { return yaml.contains(path); }

    public void set(String path, Object value) { yaml.set(path, value); }

    public ConfigurationSection createSection(String path) { return yaml.createSection(path); }

    public ConfigurationSection getConfigurationSection(String path) { return yaml.getConfigurationSection(path); }

    public String getString(String path) { return yaml.getString(path); }

    public int getInt(String path) { return yaml.getInt(path); }

    public double getDouble(String path) { return yaml.getDouble(path); }

    public boolean getBoolean(String path) { return yaml.getBoolean(path); }

    public List<String> getStringList(String path) { return yaml.getStringList(path); }

    /** Writes the file, making its folders first as Bukkit does. */
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        yaml.save(file);
    }
}
