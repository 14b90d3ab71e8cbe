/*
 * Checks key items, placing them, handing them out, the vote reward and that every language
 * message has an entry. The default key comes from the files a fresh start writes.
 */
package com.JalnoRix.ArchonCrates;

import static org.junit.jupiter.api.Assertions.*;

import com.JalnoRix.ArchonCrates.API.ArchonCratesAPI;
import com.JalnoRix.ArchonCrates.API.LangMessages;
import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class KeyTest extends PluginTest {
    @Test
    void theKeyItemIsBuiltFromTheKeysFile() {
        ItemStack key = api.getKeyItemStack("default");
        assertEquals(Material.TRIPWIRE_HOOK, key.getType());
        assertEquals("\u00a7aCrate Key", key.getItemMeta().getDisplayName());
        assertEquals("\u00a77YOU NEED TO CHANGE", key.getItemMeta().getLore().get(0));
        assertEquals(Map.of(Enchantment.DURABILITY, 1), key.getItemMeta().getEnchants());
        // A key absent from keys.yml gives null rather than an item.
        assertNull(api.getKeyItemStack("unknown"));
    }

    @Test
    void aHeldKeyIsNotPlacedButAPlainHookIs() throws Exception {
        ItemStack keys = api.getKeyItemStack("default");
        keys.setAmount(3);
        // A stack of three is still refused, so the check does not depend on the amount.
        assertTrue(place(keys));
        assertEquals(TO_STEVE + "\u00a7cYou can't place a crate key.", server.output.get(server.output.size() - 1));
        // A plain hook of the same material is placed, so the key is told apart by more than its
        // type.
        assertFalse(place(new ItemStack(Material.TRIPWIRE_HOOK, 1)));
    }

    /**
     * Fires a place event for a hook block with the item in Steve's hand and tells whether a
     * listener cancelled it.
     */
    private boolean place(ItemStack held) throws Exception {
        steve.setItemInHand(held);
        BlockPlaceEvent event = new BlockPlaceEvent(new Block(Material.TRIPWIRE_HOOK), steve);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    void keysAreGivenToOnePlayerOrToAll() {
        Player alex = new Player("Alex", steve.getLocation());
        server.getOnlinePlayers().add(alex);
        api.giveKey(steve, 2, "default");
        api.giveAllKey(1, "default");
        // The two gives land in separate slots here: 2 keys, then 1.
        assertEquals(2, steve.getInventory().getItem(0).getAmount());
        assertEquals(1, steve.getInventory().getItem(1).getAmount());
        assertEquals(api.getKeyItemStack("default"), alex.getInventory().getItem(0));

        // Bukkit.getPlayer finds no online player by that name, so nothing is given; likewise the
        // unknown key below gives Alex nothing.
        new ArchonCratesAPI(main).giveKey("Offline", 1, "default");
        api.giveKey(alex, 1, "unknown");
        assertNull(alex.getInventory().getItem(1));
    }

    @Test
    void aVoteGivesKeysWhileEnabled() throws Exception {
        server.getPluginManager().callEvent(new VotifierEvent(new Vote("Offline")));
        // Output still holds only the two start-up lines, so an offline voter gets neither a key
        // nor a message.
        assertEquals(2, server.output.size());
        server.getPluginManager().callEvent(new VotifierEvent(new Vote("Steve")));
        assertEquals(api.getKeyItemStack("default"), steve.getInventory().getItem(0));
        assertTrue(server.output.contains(TO_STEVE + "\u00a7aThanks for voting! You were given a key."));

        // Restarting without Votifier leaves the listener unregistered, so the vote has no effect
        // and only the plug-in's own enable line is printed.
        start(false);
        server.getPluginManager().callEvent(new VotifierEvent(new Vote("Steve")));
        assertEquals(List.of("[server] Enabling ArchonCrates"), server.output);

        DefaultFiles dFiles = new DefaultFiles(main);
        dFiles.getVote().set("Vote.enabled", false);
        dFiles.save("vote.yml");
        // With Vote.enabled saved as false, the listener is registered but not enabled, and the
        // vote does nothing.
        start(true);
        server.getPluginManager().callEvent(new VotifierEvent(new Vote("Steve")));
        assertNull(steve.getInventory().getItem(0));
        assertEquals(2, server.output.size());
    }

    @Test
    void everyLanguageMessageIsInTheFile() {
        ArchonCratesAPI acAPI = new ArchonCratesAPI(main);
        for (LangMessages message : LangMessages.values()) {
            assertNotNull(api.getLanguage().getString(DefaultFiles.LANGUAGE[message.ordinal()][0]), message.name());
        }
        api.getLanguage().set("Crate In Use", "&cBusy");
        api.saveLanguage();
        // getLangMessage reads lang.yml again on each call, so the saved change shows at once.
        assertEquals("\u00a77[\u00a7aCrates\u00a77] ", acAPI.getLangMessage(LangMessages.PREFIX));
        assertEquals("\u00a7cBusy", acAPI.getLangMessage(LangMessages.CRATEINUSE));
    }
}
