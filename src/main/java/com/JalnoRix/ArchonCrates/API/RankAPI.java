package com.JalnoRix.ArchonCrates.API;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import java.util.ArrayList;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

/*
	This API is for getting the player's rank and sub command checking.
*/

public class RankAPI {
	
	private Main main;
	
	public RankAPI(Main main){
		this.main = main;
		setupPermissions();
	}
	
	public Permission perms = null;
	
	// Checks if the player has the rank
	public boolean hasRank(Player player, String rankName){
		// This checks membership in any of the player's groups.
		return perms.playerInGroup(player, rankName);
	}
	
	/*
	 * Checks if the prize uses sub commands for the player, which is the case when
	 * they are enabled for the prize and the player's primary group is listed.
	 * 
	 * "Use sub commands: true/false"
	 * "Use sub commands if rank is:"
	 *   - "rank"
	 */
	public boolean useSubCommands(String lootName, Player player){
		final DefaultFiles dFiles = new DefaultFiles(main);
		boolean sub = false;
		
		// If the flag is false or missing, the method returns false without reading the rank list.
		if(dFiles.getCrateLoot().getBoolean("Crate Loot." + lootName + ".Use sub commands")){
			final ArrayList<String> ranksToSub = new ArrayList<>();
			for(String s : dFiles.getCrateLoot().getStringList("Crate Loot." + lootName + ".Use sub commands if rank is")){
				ranksToSub.add(s);
			}
			
			// Only the player's primary group is compared, so other groups the player belongs to
			// do not count.
			if(ranksToSub.contains(perms.getPrimaryGroup(player))){
				sub = true;
			}
			
			return sub;
		}
		
		return sub;
	}
	
	// Sets up Vault's permissions.
	private boolean setupPermissions(){
		// The constructor calls this, so Vault needs a registered Permission provider before a
		// RankAPI is created.
		RegisteredServiceProvider<Permission> rsp = main.getServer().getServicesManager().getRegistration(Permission.class);
		perms = rsp.getProvider();
		
		
		return (perms != null);
	}
}
