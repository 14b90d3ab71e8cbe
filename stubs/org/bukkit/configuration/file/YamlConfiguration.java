// Stand-in for Bukkit's YamlConfiguration: loads a file through org.bspfsystems' yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) { super(yaml); }

    /** An empty configuration where the file doesn't exist yet. */
    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(file.exists()
                ? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file)
                : new org.bspfsystems.yamlconfiguration.file.YamlConfiguration());
    }
}
