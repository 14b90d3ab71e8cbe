/*
 * Checks crate opening on a freshly started plug-in: the draw by chance, the refusals,
 * sub-commands chosen by rank, the chance GUI and the Crate and Prize readers. Each test starts
 * with crate 1 taking default, crate 2 taking other, and a Crate Time of 0, so the delayed prize
 * task runs on the next tick.
 */
package com.JalnoRix.ArchonCrates;

import static org.junit.jupiter.api.Assertions.*;

import com.JalnoRix.ArchonCrates.API.PlayersInCrates;
import com.JalnoRix.ArchonCrates.API.RankAPI;
import com.JalnoRix.ArchonCrates.PublicAPI.Crate;
import com.JalnoRix.ArchonCrates.PublicAPI.Prize;

import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrateTest extends PluginTest {
    @BeforeEach
    void setUpCrate() {
        // A delay of 0 seconds becomes 0 ticks, so one runTicks(1) runs the prize task.
        api.getConfig().set("Crate Time", 0);
        api.saveConfig();
        api.getCrates().set("Crates.1.world", "world");
        api.getCrates().set("Crates.1.x", 5);
        api.getCrates().set("Crates.1.keys", List.of("default"));
        api.getCrates().set("Crates.2.keys", List.of("other"));
        api.saveCrates();
    }

    @Test
    void aCrateDrawsAPrizeByChanceAndRunsItsCommands() throws Exception {
        // With diamonds' weight at 0 the total is 80; any roll from 0 to 79 stays at or above zero
        // after diamonds and goes below zero at wool, so wool is always drawn.
        api.getCrateLoot().set("Crate Loot.diamonds.Chance", 0);
        api.saveCrateLoot();
        api.openCrateGUI(steve, "default", new Crate(1, main));
        assertTrue(PlayersInCrates.isInCrate(steve));
        assertEquals("\u00a7aCrate", steve.getOpenInventory().getTitle());

        server.getScheduler().runTicks(1);
        // For a 54-slot crate, 54 / 18 * 9 + 4 gives slot 31, the middle of the middle row.
        assertEquals(Material.WOOL, steve.getOpenInventory().getItem(31).getType());
        assertTrue(server.output.contains("[console command] minecraft:give Steve minecraft:wool 16 14"));
        assertTrue(server.output.contains(TO_STEVE + "\u00a7aSteve won 16 red wool!"));
        assertTrue(server.output.contains("[Steve hears] LEVEL_UP"));
        assertFalse(PlayersInCrates.isInCrate(steve));
    }

    @Test
    void aCrateIsRefusedWhileInUseWithoutTheKeyAndForAKeyWithoutLoot() {
        // The empty key's only loot id matches no crate loot entry, so openCrate finds no prize.
        api.getKeys().set("Keys.empty.loot", List.of("nothing"));
        api.saveKeys();
        api.openCrateGUI(steve, "default", new Crate(2, main));
        // An id of -1 skips the check on which keys the crate takes, so the refusal here comes
        // from the missing loot.
        api.openCrateGUI(steve, "empty", new Crate(-1, main));
        PlayersInCrates.addPlayer(steve);
        api.openCrateGUI(steve, "default", new Crate(1, main));
        assertNull(steve.getOpenInventory());
        // The first two output lines come from start-up, so entries 2 to 4 are the three refusals
        // in call order.
        assertEquals(List.of(TO_STEVE + "\u00a7cThis crate can't be opened with that key.", TO_STEVE + "\u00a7cThat key has no loot.",
                TO_STEVE + "\u00a7cYou are already opening a crate."), server.output.subList(2, 5));
    }

    @Test
    void ranksChooseTheSubCommands() throws Exception {
        Permission permission = new Permission();
        permission.groups.put("Steve", List.of("vip", "builder"));
        server.getServicesManager().register(Permission.class, permission);
        // Wool's weight at 0 makes diamonds the only possible draw.
        api.getCrateLoot().set("Crate Loot.wool.Chance", 0);
        api.getCrateLoot().set("Crate Loot.diamonds.Use sub commands", true);
        api.getCrateLoot().set("Crate Loot.diamonds.Use sub commands if rank is", List.of("vip"));
        api.getCrateLoot().set("Crate Loot.diamonds.Sub-Commands", List.of("say <player> is vip"));
        api.saveCrateLoot();

        RankAPI ranks = new RankAPI(main);
        assertTrue(ranks.hasRank(steve, "builder"));
        assertFalse(ranks.hasRank(steve, "admin"));
        assertTrue(ranks.useSubCommands("diamonds", steve));
        assertFalse(ranks.useSubCommands("wool", steve));
        api.openCrateGUI(steve, "default", new Crate(-1, main));
        server.getScheduler().runTicks(1);
        assertTrue(server.output.contains("[console command] say Steve is vip"));
        // The sub-commands take the place of the prize's Command list rather than adding to it.
        assertFalse(server.output.contains("[console command] minecraft:give Steve minecraft:diamond 5"));

        // Only the order of the groups changes, yet the result flips, so useSubCommands depends on
        // which group comes first and not just on having vip.
        permission.groups.put("Steve", List.of("builder", "vip"));
        assertFalse(ranks.useSubCommands("diamonds", steve));
    }

    @Test
    void theChanceGuiShowsOnePrizePerLootIdBetweenSeparators() {
        api.openChanceGUI(steve, "default");
        Inventory gui = steve.getOpenInventory();
        // Separators fill slots 8 and 45, and prizes start at slot 9, one per loot id in the key's
        // order.
        assertEquals(Material.STAINED_GLASS_PANE, gui.getItem(8).getType());
        assertEquals(Material.STAINED_GLASS_PANE, gui.getItem(45).getType());
        assertEquals(Material.DIAMOND, gui.getItem(9).getType());
        assertEquals("\u00a7aChance: 20.0%", gui.getItem(9).getItemMeta().getLore().get(2));
        assertEquals(Material.WOOL, gui.getItem(10).getType());
        assertEquals(14, gui.getItem(10).getDurability());
        assertNull(gui.getItem(11));
    }

    @Test
    void crateAndPrizeAreReadFromTheirFiles() {
        Crate crate = new Crate(1, main);
        assertEquals("world", crate.getWorld().getName());
        assertEquals(5, crate.getX());
        assertEquals("default", crate.getKeys().get(0).getName());
        Prize prize = new Prize("wool", main);
        assertEquals(80, prize.getChance());
        assertEquals("16 red wool", prize.getPrizeName());
        assertEquals(List.of("minecraft:give <player> minecraft:wool 16 14"), prize.getCommands());
        assertTrue(prize.playerMessage());
    }
}
