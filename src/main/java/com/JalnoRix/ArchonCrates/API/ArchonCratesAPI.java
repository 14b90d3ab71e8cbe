package com.JalnoRix.ArchonCrates.API;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;
import com.JalnoRix.ArchonCrates.PublicAPI.Crate;
import com.JalnoRix.ArchonCrates.PublicAPI.Key;
import com.JalnoRix.ArchonCrates.PublicAPI.Prize;

import java.util.ArrayList;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/*
	The plug-in's own API for keys, crates and language messages. Each call reads the files anew.
*/
public class ArchonCratesAPI {
	
	private Main main;
	
	public ArchonCratesAPI(Main main){
		this.main = main;
	}
	
	// Builds one key item from the keys file, or returns null for a key the file doesn't hold.
	public ItemStack getKeyStack(String keyName){
		// Each call builds a new DefaultFiles, so a key added to keys.yml is found without a
		// reload once the file is saved.
		if(!new DefaultFiles(main).getKeys().contains("Keys." + keyName)){
			return null;
		}
		final Key key = new Key(keyName, main);
		// A key without an itemId reads as id 0, since getInt falls back to 0.
		final ItemStack stack = new ItemStack(Material.getMaterial(key.getItemId()), 1);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', key.getDisplayName()));
		final ArrayList<String> lore = new ArrayList<>();
		for(String s : key.getLore()){
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		meta.setLore(lore);
		if(key.glow()){
			// Only for the glow: the third argument lets the level ignore the enchantment's limit.
			meta.addEnchant(Enchantment.DURABILITY, 1, true);
		}
		stack.setItemMeta(meta);
		return stack;
	}
	
	// Gives an online player keys; an offline player gets nothing.
	public void giveKey(String playerName, int amount, String keyName){
		giveKey(new Key(keyName, main), Bukkit.getPlayer(playerName), amount);
	}
	
	// Gives the player keys; a missing player or a key the file doesn't hold gives nothing.
	public void giveKey(Key key, Player player, int amount){
		final ItemStack stack = getKeyStack(key.getName());
		if(player == null || stack == null){
			return;
		}
		// getKeyStack builds a single item, so the amount is set here; it is not checked.
		stack.setAmount(amount);
		player.getInventory().addItem(stack);
	}
	
	// Gives every online player keys.
	public void giveKeyAll(int amount, String keyName){
		for(Player player : Bukkit.getOnlinePlayers()){
			giveKey(player.getName(), amount, keyName);
		}
	}
	
	// Returns the message from the language file, colour codes translated.
	public String getLangMessage(LangMessages message){
		final DefaultFiles dFiles = new DefaultFiles(main);
		// Row i of LANGUAGE must belong to the constant with ordinal i, so a new LangMessages
		// constant needs its row at the same place.
		return ChatColor.translateAlternateColorCodes('&',
				dFiles.getLanguage().getString(DefaultFiles.LANGUAGE[message.ordinal()][0]));
	}
	
	/*
	 * Opens the crate for the player with the key, refusing a player already in a crate, a crate
	 * (ID other than -1) that doesn't take the key and a key whose loot matches nothing. After
	 * "Crate Time" seconds one of the key's prizes is drawn by its chance, shown and given.
	 */
	public void openCrate(final Player player, String keyName, int crateId){
		final DefaultFiles dFiles = new DefaultFiles(main);
		final Key key = new Key(keyName, main);
		
		// This check comes first, so a player in a crate gets this message even with a key the
		// crate refuses.
		if(PlayersInCrates.isInCrate(player)){
			player.sendMessage(getLangMessage(LangMessages.PREFIX) + getLangMessage(LangMessages.CRATEINUSE));
			return;
		}
		
		// An ID of -1 skips the check on which keys the crate takes.
		if(crateId != -1){
			boolean takesKey = false;
			for(Key k : new Crate(crateId, main).getKeys()){
				if(k.getName().equals(keyName)){
					takesKey = true;
				}
			}
			if(!takesKey){
				player.sendMessage(getLangMessage(LangMessages.PREFIX) + getLangMessage(LangMessages.CANTOPENWITHOUTKEY));
				return;
			}
		}
		
		// For each loot id of the key, the first crate loot entry with that id, as ChanceGUI shows
		// them.
		final ArrayList<Prize> prizes = new ArrayList<>();
		// The sum of the chances, e.g. 20 + 80 = 100 for the sample diamonds and wool.
		int total = 0;
		for(String id : key.getLoot()){
			for(String s : dFiles.getCrateLoot().getConfigurationSection("Crate Loot").getKeys(false)){
				if(id.equals(dFiles.getCrateLoot().getString("Crate Loot." + s + ".id"))){
					prizes.add(new Prize(s, main));
					total += prizes.get(prizes.size() - 1).getChance();
					break;
				}
			}
		}
		
		// Also the case for a key with no loot list or no entry in keys.yml.
		if(prizes.isEmpty()){
			player.sendMessage(getLangMessage(LangMessages.PREFIX) + getLangMessage(LangMessages.KEYNOTVALID));
			return;
		}
		
		// Bukkit needs a multiple of 9 for "Crate Type".
		final Inventory gui = Bukkit.createInventory(player, main.getConfig().getInt("Crate Type"),
				ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Crate Title")));
		player.openInventory(gui);
		player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("Open Sound")), 1, 1);
		// The player stays listed until the delayed task below ends.
		PlayersInCrates.addPlayer(player);
		
		// Each prize's chance is its weight; with no weights the last prize is won.
		int roll = (int) (Math.random() * total);
		// E.g. with 20 and 80, a roll of 0 to 19 wins diamonds and 20 to 99 wool. A prize with
		// chance 0 is never drawn while another has a weight.
		Prize drawn = prizes.get(prizes.size() - 1);
		for(Prize p : prizes){
			roll -= p.getChance();
			if(roll < 0){
				drawn = p;
				break;
			}
		}
		// drawn is reassigned, so the lambda needs this final copy.
		final Prize prize = drawn;
		
		// Runs "Crate Time" × 20 ticks later, e.g. 8 seconds gives 160 ticks; 0 runs it on the
		// next tick.
		Bukkit.getScheduler().scheduleSyncDelayedTask(main, () -> {
			// An "Item ID" such as "35;14" is the material id and the data value, as in ChanceGUI.
			final String[] itemId = dFiles.getCrateLoot().getString("Crate Loot." + prize.getName() + ".Item ID").split(";");
			// A number such as 264 is also read by getString, as "264", so it needs no ";".
			final ItemStack item = new ItemStack(Material.getMaterial(Integer.parseInt(itemId[0])), 1);
			if(itemId.length > 1){
				item.setDurability(Short.parseShort(itemId[1]));
			}
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', prize.getDisplayName()));
			// The prize then goes in slot size / 18 * 9 + 4: 13 for a 27-slot crate, 31 for 54.
			item.setItemMeta(meta);
			// The middle slot of the middle row.
			gui.setItem(gui.getSize() / 18 * 9 + 4, item);
			
			// Sub-commands are only looked up where Vault has a permission provider.
			final boolean subs = main.getServer().getServicesManager().getRegistration(Permission.class) != null
					&& new RankAPI(main).useSubCommands(prize.getName(), player);
			// Commands run as the console, with <player> replaced by the winner's name.
			for(String command : subs ? prize.getSubCommands() : prize.getCommands()){
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("<player>", player.getName()));
			}
			
			// Built once, so the broadcast and the player's message are the same text.
			final String message = getLangMessage(LangMessages.PREFIX) + ChatColor.translateAlternateColorCodes('&',
					key.getWinMessage().replace("<player>", player.getName()).replace("<prize>", prize.getPrizeName()));
			if(prize.broadcast()){
				Bukkit.broadcastMessage(message);
			}
			if(prize.playerMessage()){
				player.sendMessage(message);
			}
			player.playSound(player.getLocation(), Sound.valueOf(main.getConfig().getString("Win Sound")), 1, 1);
			// Only removed here, so the player counts as in a crate for the whole delay.
			PlayersInCrates.removePlayer(player);
		}, main.getConfig().getInt("Crate Time") * 20L);
	}
}
