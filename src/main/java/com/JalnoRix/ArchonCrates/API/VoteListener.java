package com.JalnoRix.ArchonCrates.API;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;
import com.JalnoRix.ArchonCrates.PublicAPI.Key;
import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// Class for VotifierEvent and running the code accordingly.
public class VoteListener implements Listener{
	/**
	 * The listener starts disabled, and votes are ignored until setEnabled is called.
	 */
	private Boolean enabled = false;
	private Main main;
	
	public VoteListener(Main main){
		this.main = main;
	}
	
	public boolean isEnabled(){
		return enabled;
	}
	
	public void setEnabled(){
		enabled = true;
	}
	
	public void setDisabled(){
		enabled = false;
	}
	
	/**
	 * Registering does not enable the listener; votes count only while it is enabled.
	 */
	public void registerEvent(){
		main.getServer().getPluginManager().registerEvents(this, main);
	}
	
	// Listens for the VotifierEvent and checks if Vote is enabled and gives key(s).
	@EventHandler
	public void onVote(VotifierEvent event){
		if(isEnabled()){
			Vote vote = event.getVote();
			final DefaultFiles dFiles = new DefaultFiles(main);
			// Every key type listed under "Vote.keys.type" is given the same amount.
			final int amount = dFiles.getVote().getInt("Vote.keys.amount");
			final ArrayList<String> keyNames = new ArrayList<>();
			for(String s : dFiles.getVote().getStringList("Vote.keys.type")){
				keyNames.add(s);
			}
			final ArchonCratesAPI acAPI = new ArchonCratesAPI(main);
			// The player is looked up by the vote's username among online players; an offline voter gets nothing.
			final Player player = Bukkit.getPlayer(vote.getUsername());
			if(player == null){
				return;
			}
			for(String s : keyNames){
				Key key = new Key(s, main);
				acAPI.giveKey(key, player, amount);
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', acAPI.getLangMessage(LangMessages.PREFIX) + dFiles.getVote().getString("Vote.message")));
		}
	}
}
