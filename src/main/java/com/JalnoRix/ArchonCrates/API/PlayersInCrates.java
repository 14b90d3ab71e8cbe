package com.JalnoRix.ArchonCrates.API;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/*
	This class keeps track of all the players in a crate, by their unique ids.
*/
public class PlayersInCrates {
	
	private static ArrayList<String> players;
	
	/**
	 * This must be called before any other method. Calling it again clears every tracked player.
	 */
	public static void register(){
		players = new ArrayList<>();
	}
	
	// Marks the player as being in a crate.
	public static void addPlayer(Player player){
		// Duplicates are not checked. removePlayer removes only one occurrence per call.
		players.add(player.getUniqueId().toString());
	}
	
	// Marks the player as no longer being in a crate.
	public static void removePlayer(Player player){
		if(players.contains(player.getUniqueId().toString())){
			players.remove(player.getUniqueId().toString());
		}
	}
	
	// Checks if the player is in a crate.
	public static boolean isInCrate(Player player){
		if(players.contains(player.getUniqueId().toString())){
			return true;
		}else{
			return false;
		}
	}
}
