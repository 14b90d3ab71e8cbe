/*
 * Stops players from placing a tripwire hook that matches one of the configured crate keys. The
 * constructor registers the listener with the plugin manager, so creating the object is enough to
 * make it active. For each tripwire hook placed with an item that has meta, the handler copies the
 * held item and builds the stack for every key name in the keys file. It compares the copy against
 * each of those stacks, and on the first match it cancels the placement and sends the prefixed
 * "Place Key" message.
 */
package com.JalnoRix.ArchonCrates.Events;

import com.JalnoRix.ArchonCrates.API.ArchonCratesAPI;
import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent implements Listener {
    private Main main;

    public BlockPlaceEvent(Main main) {
        this.main = main;
        this.main.getServer().getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void onBlockPlace(org.bukkit.event.block.BlockPlaceEvent event) {
        Block block = event.getBlock();

        if (block.getType().equals(Material.TRIPWIRE_HOOK)) {
            // The clone keeps the player's real stack unchanged. The amount is set to one because
            // ItemStack.equals also compares amounts, so a held stack of 5 keys still matches a
            // key stack of 1.
            ItemStack item = event.getPlayer().getItemInHand().clone();
            item.setAmount(1);

            // Items without meta skip the key lookup, so a plain hook is placed as usual.
            if (item.hasItemMeta()) {

                //Check whether the placed item matches any configured key
                ArchonCratesAPI acAPI = new ArchonCratesAPI(main);
                DefaultFiles dFiles = new DefaultFiles(main);

                String keyName = "";
                // Only the direct child names of "Keys" are checked, in section order, and the
                // first match ends the loop.
                for (String s : dFiles.getKeys().getConfigurationSection("Keys").getKeys(false)) {
                    ItemStack key = acAPI.getKeyStack(s);

                    if (item.equals(key)) {
                        keyName = s;
                        break;
                    }
                }
                // An empty name means no key matched, and only then is the placement cancelled.
                if (!keyName.equalsIgnoreCase("")) {
                    event.setCancelled(true);
                    event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
                            dFiles.getLanguage().getString("Prefix") + dFiles.getLanguage().getString("Place Key")));
                }

            }
        }
    }
}
