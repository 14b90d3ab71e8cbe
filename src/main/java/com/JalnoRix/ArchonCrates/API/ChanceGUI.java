/*
 * Builds a six-row chest inventory that lists the prizes a key can give, each with its chance,
 * then opens it for the player and plays the configured open sound. The key's loot ids come from
 * the keys file. Each id is matched against the "id" field of the crate loot entries. The first
 * match is turned into an item from its Item ID, Name, Prize Name and Chance. The top and bottom
 * rows are filled with separator panes first, so prizes fill the slots between them.
 */
package com.JalnoRix.ArchonCrates.API;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChanceGUI {
	
	public static void open(Player player, String keyName, Main main){	
		final DefaultFiles dFiles = new DefaultFiles(main);
		// 54 slots is six rows of nine; the title's & colour codes are translated before display.
		final Inventory gui = Bukkit.createInventory(player, 54, ChatColor.translateAlternateColorCodes('&',
				main.getConfig().getString("Chance GUI Title")));
		final ItemStack sep = new ItemStack(Material.STAINED_GLASS_PANE, 1);
		ItemMeta sepMeta = sep.getItemMeta();
		// A gray single-space name keeps the separator panes from showing a readable name on
		// hover.
		sepMeta.setDisplayName(ChatColor.GRAY + " ");
		sep.setItemMeta(sepMeta);
		sep.setDurability((short) 15);
		int count = 0;
		// Fills slots 0 to 8 (top row) and then 45 to 53 (bottom row), so the later addItem calls
		// start at slot 9.
		do{
			gui.setItem(count, sep);
			count++;
		}while(count != 9);
		count = 45;
		do{
			gui.setItem(count, sep);
			count++;
		}while(count != 54);
		
		final ArrayList<String> keyLoot = new ArrayList<>();
		
		for(String s : dFiles.getKeys().getStringList("Keys." + keyName + ".loot")){
			keyLoot.add(s);
		}
		
		final ArrayList<String> loot = new ArrayList<>();
		
		for(String s : dFiles.getCrateLoot().getConfigurationSection("Crate Loot").getKeys(false)){
			loot.add(s);
		}
		
		// Each prize item is added as soon as it is built, so this value is not needed after a
		// match.
		String lootName = "";
		
		// For each loot id of the key, show the first crate loot entry with that id.
		for(String s : keyLoot){
			for(String st : loot){
				// A key id that appears twice in the key's list matches again, and the same prize
				// is shown twice.
				if(dFiles.getCrateLoot().getString("Crate Loot." + st + ".id").equals(s)){
					lootName = st;
					// An Item ID such as "35;14" splits into material id 35 and durability 14; a
					// plain value such as 264 takes the branch below.
					if(dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Item ID").contains(";")){
						int id = Integer.parseInt(dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Item ID").split(";")[0]);
						short data = Short.parseShort(dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Item ID").split(";")[1]);
						ItemStack prize = new ItemStack(Material.getMaterial(id), 1);
						prize.setDurability(data);
						ItemMeta prizeMeta = prize.getItemMeta();
						prizeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
								dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Name")));
						ArrayList<String> prizeLore = new ArrayList<>();
						prizeLore.add(ChatColor.translateAlternateColorCodes('&', "&a+&e------------------&a+"));
						prizeLore.add(ChatColor.translateAlternateColorCodes('&',
								"&7" + dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Prize Name").toUpperCase() + ": "));
						// Read as a double, so a stored 30 is shown as "Chance: 30.0%".
						double chance = dFiles.getCrateLoot().getDouble("Crate Loot." + lootName + ".Chance");
						prizeLore.add(ChatColor.translateAlternateColorCodes('&', 
								"&aChance: " + chance + "%"));
						prizeLore.add(ChatColor.translateAlternateColorCodes('&', "&a+&e------------------&a+"));
						prizeMeta.setLore(prizeLore);
						prize.setItemMeta(prizeMeta);
						
						gui.addItem(prize);
					}
					
					if(!dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Item ID").contains(";")){
						ItemStack prize = new ItemStack(Material.getMaterial(dFiles.getCrateLoot().getInt("Crate Loot." + lootName + ".Item ID")), 1);
						ItemMeta prizeMeta = prize.getItemMeta();
						prizeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
								dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Name")));
						ArrayList<String> prizeLore = new ArrayList<>();
						prizeLore.add(ChatColor.translateAlternateColorCodes('&', "&a+&e------------------&a+"));
						prizeLore.add(ChatColor.translateAlternateColorCodes('&',
								"&7" + dFiles.getCrateLoot().getString("Crate Loot." + lootName + ".Prize Name").toUpperCase() + ": "));
						double chance = dFiles.getCrateLoot().getDouble("Crate Loot." + lootName + ".Chance");
						prizeLore.add(ChatColor.translateAlternateColorCodes('&', 
								"&aChance: " + chance + "%"));
						prizeLore.add(ChatColor.translateAlternateColorCodes('&', "&a+&e------------------&a+"));
						prizeMeta.setLore(prizeLore);
						prize.setItemMeta(prizeMeta);
						
						gui.addItem(prize);
					}
					// Stops at the first entry with a matching id, so entries sharing an id after
					// it are never shown.
					break;
				}
			}
		}
		
		player.openInventory(gui);
		
		final String sound = main.getConfig().getString("Open Sound");
		
		// The configured name must exactly match a Sound constant, or valueOf throws
		// IllegalArgumentException.
		player.playSound(player.getLocation(), Sound.valueOf(sound), 1, 1);
	}
}
