// Stand-in for the Minecraft server: holds its worlds, online players, plug-ins, services and scheduler,
// and prints (and keeps in output) the console commands it is given, broadcasts and what players are sent,
// hear and have opened. Minecraft's own commands are not run.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    public final List<String> output = new ArrayList<>();
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager;
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    /** Plug-ins get their data folders under folder/plugins. */
    public Server(File folder) {
        pluginManager = new PluginManager(new File(folder, "plugins"));
        Bukkit.setServer(this);
    }

    public void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    public List<World> getWorlds() { return worlds; }

    public World getWorld(String name) {
        return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }

    public List<Player> getOnlinePlayers() { return players; }

    /**
     * Exact name only; Bukkit also matches a name prefix.
     */
    public Player getPlayer(String name) {
        return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public CommandSender getConsoleSender() { return message -> print("[console] " + message); }

    /**
     * Always true, nothing run; Bukkit returns false for an unknown command.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        print("[console command] " + commandLine);
        return true;
    }

    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }
}
