// Stand-in for an online player: name, id, place, inventory and held item; what the player is sent, hears
// and has opened is printed by the server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps a player's state and prints what reaches the player through the server.
 */
public class Player {
    private final String name;
    private final Location location;
    private final Inventory inventory;
    private ItemStack itemInHand;
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        this.inventory = new Inventory(36, name);
    }

    public String getName() { return name; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public Location getLocation() { return location; }

    public Inventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return itemInHand; }

    public void setItemInHand(ItemStack item) { itemInHand = item; }

    public Inventory getOpenInventory() { return openInventory; }

    public void sendMessage(String message) { Bukkit.getServer().print("[to " + name + "] " + message); }

    /**
     * Location, volume and pitch are ignored; Bukkit plays the sound with them.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print("[" + name + " hears] " + sound);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Bukkit.getServer().print("[" + name + " opens] " + inventory);
    }
}
