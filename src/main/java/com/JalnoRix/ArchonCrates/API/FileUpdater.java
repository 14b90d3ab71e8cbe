/*
 * Fills in missing settings with default values in the main config and in the crate loot, keys and
 * buy sign files. Values that are already present are left as they are. Each method checks whether
 * each path exists and writes a default only when it is absent. Calling updateCrateLoot before
 * updateKeys means every loot entry already has an id when a key's default loot list is built from
 * those ids.
 */
package com.JalnoRix.ArchonCrates.API;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class FileUpdater {
	
	public static void updateConfig(Main main){
		// contains checks only whether the path exists, so a user's value, even false or empty, is
		// kept.
		if(!main.getConfig().contains("Check for updates")){
			main.getConfig().set("Check for updates", true);
		}
		
		if(!main.getConfig().contains("Crate Type")){
			main.getConfig().set("Crate Type", 54);
		}
		
		if(!main.getConfig().contains("Crate Title")){
			main.getConfig().set("Crate Title", "&aCrate");
		}
		
		if(!main.getConfig().contains("Chance GUI Title")){
			main.getConfig().set("Chance GUI Title", "&aPrize Chances");
		}
		
		if(!main.getConfig().contains("Open Sound")){
			main.getConfig().set("Open Sound", "CHEST_OPEN");
		}
		
		if(!main.getConfig().contains("Win Sound")){
			main.getConfig().set("Win Sound", "LEVEL_UP");
		}
		
		if(!main.getConfig().contains("Crate Effect Enabled")){
			main.getConfig().set("Crate Effect Enabled", true);
		}
		
		if(!main.getConfig().contains("Crate Effect")){
			main.getConfig().set("Crate Effect", "MOBSPAWNER_FLAMES");
		}
		
		if(!main.getConfig().contains("Scroll Sound")){
			main.getConfig().set("Scroll Sound", "NOTE_BASS");
		}
		
		if(!main.getConfig().contains("Crate Time")){
			main.getConfig().set("Crate Time", 8);
		}
		
		if(!main.getConfig().contains("Solid Background Colour")){
			main.getConfig().set("Solid Background Colour", false);
		}
		
		if(!main.getConfig().contains("Stop crate opening")){
			main.getConfig().set("Stop crate opening", true);
		}
		
		if(!main.getConfig().contains("Worlds Enabled")){
			// The default list names the worlds loaded when this runs; worlds loaded later are not
			// added.
			ArrayList<String> worlds = new ArrayList<>();
			for(World w : Bukkit.getWorlds()){
				worlds.add(w.getName());
			}
			main.getConfig().set("Worlds Enabled", worlds);
		}
		
		if(!main.getConfig().contains("Data Logging")){
			main.getConfig().set("Data Logging", true);
		}
		
		// The config is saved once, after every check, and is written even when nothing was added.
		main.saveConfig();
	}
	
	public static void updateCrateLoot(Main main){
		final DefaultFiles dFiles = new DefaultFiles(main);
		
		// The loop below reads the keys of this section, so the default section is set up first
		// when it is missing.
		if(!dFiles.getCrateLoot().contains("Crate Loot")){
			dFiles.setUpCrateLoot();
		}
		
		// getKeys(false) returns only the entry names directly under "Crate Loot", not their
		// fields.
		for(String s : dFiles.getCrateLoot().getConfigurationSection("Crate Loot").getKeys(false)){
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".Item ID")){
				// Each filled field is saved right away, so the file is written once for every
				// missing field.
				dFiles.getCrateLoot().set("Crate Loot." + s + ".Item ID", 1);
				dFiles.saveCrateLoot();
			}
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".Name")){
				dFiles.getCrateLoot().set("Crate Loot." + s + ".Name", "&7Default Name");
				dFiles.saveCrateLoot();
			}
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".Broadcast")){
				dFiles.getCrateLoot().set("Crate Loot." + s + ".Broadcast", false);
				dFiles.saveCrateLoot();
			}
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".id")){
				// Every entry missing an id gets the same "defaultId", and the chance GUI shows
				// only the first entry with a given id.
				dFiles.getCrateLoot().set("Crate Loot." + s + ".id", "defaultId");
				dFiles.saveCrateLoot();
			}
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".Chance")){
				// A default of 30 is later shown as "30.0%" in the chance GUI.
				dFiles.getCrateLoot().set("Crate Loot." + s + ".Chance", 30);
				dFiles.saveCrateLoot();
			}
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".Prize Name")){
				dFiles.getCrateLoot().set("Crate Loot." + s + ".Prize Name", "default prize name");
				dFiles.saveCrateLoot();
			}
			if(!dFiles.getCrateLoot().contains("Crate Loot." + s + ".Command")){
				final ArrayList<String> commands = new ArrayList<>();
				// The command keeps the <player> placeholder text as written.
				commands.add("minecraft:give <player> minecraft:stone 64");
				dFiles.getCrateLoot().set("Crate Loot." + s + ".Command", commands);
				dFiles.saveCrateLoot();
			}
		}
	}
	
	public static void updateKeys(Main main){
		final DefaultFiles dFiles = new DefaultFiles(main);
		
		if(!dFiles.getKeys().contains("Keys")){
			dFiles.setUpKeys();
		}
		
		// Each key name directly under "Keys" is checked on its own, with the same fill-and-save
		// rule as the loot entries.
		for(String s : dFiles.getKeys().getConfigurationSection("Keys").getKeys(false)){
			if(!dFiles.getKeys().contains("Keys." + s + ".name")){
				dFiles.getKeys().set("Keys." + s + ".name", "&aCrate Key");
				dFiles.saveKeys();
			}
			if(!dFiles.getKeys().contains("Keys." + s + ".lore")){
				final ArrayList<String> lore = new ArrayList<>();
				lore.add("&7YOU NEED TO CHANGE");
				lore.add("THIS IN THE \"keys.yml\"");
				dFiles.getKeys().set("Keys." + s + ".lore", lore);
				dFiles.saveKeys();
			}
			if(!dFiles.getKeys().contains("Keys." + s + ".itemId")){
				dFiles.getKeys().set("Keys." + s + ".itemId", 131);
				dFiles.saveKeys();
			}
			if(!dFiles.getKeys().contains("Keys." + s + ".glow")){
				dFiles.getKeys().set("Keys." + s + ".glow", true);
				dFiles.saveKeys();
			}
			if(!dFiles.getKeys().contains("Keys." + s + ".winMessage")){
				dFiles.getKeys().set("Keys." + s + ".winMessage", "&7This is the default win message, YOU NEED TO CHANGE THIS IN THE \"keys.yml\" file!");
				dFiles.saveKeys();
			}
			// The default loot list takes the id of every crate loot entry in the file's order, so
			// a new key can give every prize. Ids that are shared stay in the list as duplicates.
			if(!dFiles.getKeys().contains("Keys." + s + ".loot")){
				final ArrayList<String> lootIds = new ArrayList<>();
				for(String st : dFiles.getCrateLoot().getConfigurationSection("Crate Loot").getKeys(false)){
					// getString gives null for an entry without an id, which the updateCrateLoot
					// pass prevents.
					lootIds.add(dFiles.getCrateLoot().getString("Crate Loot." + st + ".id"));
				}
				dFiles.getKeys().set("Keys." + s + ".loot", lootIds);
				dFiles.saveKeys();
			}
		}
	}
	
	public static void updateBuySign(final Main main){
		final DefaultFiles dFiles = new DefaultFiles(main);
		
		if(!dFiles.getBuySign().contains("Buy Sign")){
			// The line checks below still run after this setup and fill any line it did not
			// create.
			dFiles.setUpBuySign();
		}
		
		if(!dFiles.getBuySign().contains("Buy Sign.Line 1")){
			dFiles.getBuySign().set("Buy Sign.Line 1", "&7[&aBuy&7]");
		}
		
		if(!dFiles.getBuySign().contains("Buy Sign.Line 2")){
			// <amount>, <keyType> and <price> are placeholder text kept as written in the sign
			// lines.
			dFiles.getBuySign().set("Buy Sign.Line 2", "&7<amount>");
		}
		
		if(!dFiles.getBuySign().contains("Buy Sign.Line 3")){
			dFiles.getBuySign().set("Buy Sign.Line 3", "&7<keyType> keys");
		}
		
		if(!dFiles.getBuySign().contains("Buy Sign.Line 4")){
			dFiles.getBuySign().set("Buy Sign.Line 4", "&7Price: <price>");
		}
		
		// Saved once, after all four lines are checked.
		dFiles.saveBuySign();
	}
}
