/*
 * Checks what enabling the plug-in writes: every file with its defaults on a fresh start, edited
 * values kept and removed ones refilled on a restart, save and reload through each public
 * accessor, and the tracking of players in crates.
 */
package com.JalnoRix.ArchonCrates;

import static org.junit.jupiter.api.Assertions.*;

import com.JalnoRix.ArchonCrates.API.PlayersInCrates;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {
    @Test
    void aFreshStartWritesEveryFileWithItsDefaults() {
        for (String file : List.of("config.yml", "crateloot.yml", "keys.yml", "buysign.yml", "mobdrop.yml", "lang.yml",
                "vote.yml", "crates.yml", "signs.yml")) {
            // The data folder is plugins/ArchonCrates under the test folder.
            assertTrue(new File(folder, "plugins/ArchonCrates/" + file).exists(), file);
        }
        assertEquals(8, api.getConfig().getInt("Crate Time"));
        // The default key is given every loot id, in crate loot order.
        assertEquals(List.of("diamonds", "wool"), api.getKeys().getStringList("Keys.default.loot"));
        assertEquals("&7Price: <price>", api.getBuySign().getString("Buy Sign.Line 4"));
        assertEquals("&cYou can't place a crate key.", api.getLanguage().getString("Place Key"));
        assertEquals(List.of("default"), new DefaultFiles(main).getVote().getStringList("Vote.keys.type"));
    }

    @Test
    void aRestartKeepsChangedValuesAndRefillsRemovedOnes() throws Exception {
        // Crate Time and glow are changed and Win Sound, itemId and Error are removed, then the
        // plug-in restarts on the same folder.
        api.getConfig().set("Crate Time", 3);
        api.getConfig().set("Win Sound", null);
        api.saveConfig();
        api.getKeys().set("Keys.default.itemId", null);
        api.getKeys().set("Keys.default.glow", false);
        api.saveKeys();
        api.getLanguage().set("Prefix", "[Mine] ");
        api.getLanguage().set("Error", null);
        api.saveLanguage();

        start(true);
        assertEquals(3, api.getConfig().getInt("Crate Time"));
        // A removed setting comes back with its default, while a changed one is left as it was.
        assertEquals("LEVEL_UP", api.getConfig().getString("Win Sound"));
        assertEquals(131, api.getKeys().getInt("Keys.default.itemId"));
        assertFalse(api.getKeys().getBoolean("Keys.default.glow"));
        assertEquals("[Mine] ", api.getLanguage().getString("Prefix"));
        assertEquals("&cSomething went wrong.", api.getLanguage().getString("Error"));
    }

    @Test
    void eachFileSavesAndReloadsThroughThePublicAPI() {
        check(api::getCrateLoot, api::saveCrateLoot, api::reloadCrateLoot);
        check(api::getBuySign, api::saveBuySign, api::reloadBuySign);
        check(api::getKeys, api::saveKeys, api::reloadKeys);
        check(api::getMobDrop, api::saveMobDrop, api::reloadMobDrop);
        check(api::getLanguage, api::saveLanguage, api::reloadLanguage);
        check(api::getCrates, api::saveCrates, api::reloadCrates);
        check(api::getSigns, api::saveSigns, api::reloadSigns);
        check(api::getConfig, api::saveConfig, api::reloadConfig);
    }

    // A saved value is read back after a reload, and an unsaved one is dropped.
    private void check(Supplier<FileConfiguration> get, Runnable save, Runnable reload) {
        get.get().set("test", 1);
        save.run();
        // 2 is set but not saved, so the reload must drop it and bring back 1.
        get.get().set("test", 2);
        reload.run();
        assertEquals(1, get.get().getInt("test"));
    }

    @Test
    void playersInCratesAreTracked() {
        // Adding and removing work without any crate being opened.
        PlayersInCrates.addPlayer(steve);
        assertTrue(PlayersInCrates.isInCrate(steve));
        PlayersInCrates.removePlayer(steve);
        assertFalse(PlayersInCrates.isInCrate(steve));
    }
}
