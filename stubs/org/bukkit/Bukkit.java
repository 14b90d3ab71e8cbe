// Stand-in for Bukkit's static entry point: hands each call on to the stand-in Server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Passes static calls on to the server last set.
 */
public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    public static void setServer(Server server) { Bukkit.server = server; }

    public static List<World> getWorlds() { return server.getWorlds(); }

    public static World getWorld(String name) { return server.getWorld(name); }

    public static Player getPlayer(String name) { return server.getPlayer(name); }

    public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    /**
     * Ignores owner and any size check; Bukkit keeps the holder and wants multiples of 9.
     */
    public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static CommandSender getConsoleSender() { return server.getConsoleSender(); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }

    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
}
