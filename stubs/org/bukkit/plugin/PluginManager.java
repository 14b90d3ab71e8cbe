// Stand-in for Bukkit's PluginManager: loads a plug-in from its plugin.yml, keeps the enabled plug-ins by name,
// and calls the registered listeners' @EventHandler methods, printing a line for each that throws.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final File pluginsFolder;
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

    /** Host's part: creates the class that plugin.yml on the class path names as main, and enables it. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(PluginManager.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        return enablePlugin(description.getString("name"), plugin);
    }

    /** Host's part: gives the plug-in its data folder plugins/name and enables it. */
    public JavaPlugin enablePlugin(String name, JavaPlugin plugin) {
        plugin.init(Bukkit.getServer(), new File(pluginsFolder, name));
        plugins.put(name, plugin);
        Bukkit.getServer().print("[server] Enabling " + name);
        plugin.onEnable();
        return plugin;
    }

    public JavaPlugin getPlugin(String name) { return plugins.get(name); }

    /**
     * The plugin is ignored; Bukkit ties each handler to its plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /** Host's part: a handler's exception is printed, as the server logs it, and the next handler runs. */
    public void callEvent(Object event) throws IllegalAccessException {
        // Handlers run in registration order, unsorted; Bukkit sorts by priority and honours
        // ignoreCancelled.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        Bukkit.getServer().print("[server] Could not pass event " + event.getClass().getSimpleName());
                        e.getCause().printStackTrace();
                    }
                }
            }
        }
    }
}
