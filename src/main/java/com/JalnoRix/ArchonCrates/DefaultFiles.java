/*
 * Reads, caches, saves and reloads the plug-in's YAML files in its data folder by file name, and
 * writes their defaults. get loads a file into this instance's map the first time it is asked for
 * and returns that same object afterwards, so edits stay in memory until save writes them or
 * reload replaces them. The cache belongs to one instance: a new DefaultFiles reads from disk
 * again and does not see another instance's unsaved edits, so an edit must be saved before code
 * using a different instance can read it.
 */
package com.JalnoRix.ArchonCrates;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plug-in's data files in its data folder. Each instance reads a file on its first get and
 * keeps it until reloaded, so several sets can be saved at once.
 */
public class DefaultFiles {
    /**
     * The language file's entries and their defaults: one for each LangMessages constant, in its
     * order, then "Place Key".
     */
    public static final String[][] LANGUAGE = {
            {"Prefix", "&7[&aCrates&7] "},
            {"Error", "&cSomething went wrong."},
            {"No Permission", "&cYou don't have permission to do that."},
            {"Player Only Command", "&cOnly players can use this command."},
            {"Reload", "&aThe files were reloaded."},
            {"Create Already", "&cThat block is already a crate."},
            {"Created", "&aCrate created."},
            {"No Crate Type", "&cThere is no such crate type."},
            {"Removed", "&aCrate removed."},
            {"Not Crate", "&cThat is not a crate."},
            {"No Crates", "&cThere are no crates."},
            {"Block Not Crate", "&cThat block is not a crate."},
            {"Given", "&aKeys given."},
            {"Not Online", "&cThat player is not online."},
            {"Buy Created", "&aBuy sign created."},
            {"Buy Removed", "&aBuy sign removed."},
            {"Buy", "&aYou bought keys."},
            {"No Money", "&cYou don't have enough money."},
            {"Crate In Use", "&cYou are already opening a crate."},
            {"No Eco Plugin", "&cNo economy plug-in was found."},
            {"No Key", "&cYou need a key to open this crate."},
            {"Given All Key", "&aEvery player online was given keys."},
            {"Cant Open Without Key", "&cThis crate can't be opened with that key."},
            {"Not Enabled In World", "&cCrates are not enabled in this world."},
            {"No Key Name", "&cThere is no key with that name."},
            {"Key Not Valid", "&cThat key has no loot."},
            {"Place Key", "&cYou can't place a crate key."}};

    private Main main;
    /**
     * File name to its loaded configuration, filled and replaced only by reload.
     */
    private Map<String, FileConfiguration> files = new HashMap<>();

    public DefaultFiles(Main main) {
        this.main = main;
    }

    /**
     * Loads the file on the first call for a name, then returns the cached object, which is the
     * one save writes.
     */
    FileConfiguration get(String fileName) {
        if (!files.containsKey(fileName)) {
            reload(fileName);
        }
        return files.get(fileName);
    }

    void save(String fileName) {
        // Reads the file first if this instance has not read it yet, so saving an unread file
        // writes back what is on disk; onEnable's saveMobDrop, saveCrates and saveSigns leave
        // those files in the data folder this way.
        try {
            get(fileName).save(new File(main.getDataFolder(), fileName));
        } catch (IOException e) {
            // A failed write is only logged: the caller is not told and the edits stay in memory.
            main.getLogger().severe("Could not save " + fileName + ": " + e);
        }
    }

    void reload(String fileName) {
        // Replaces any cached configuration for the name and drops its unsaved edits; a file not
        // yet on disk loads as an empty configuration.
        files.put(fileName, YamlConfiguration.loadConfiguration(new File(main.getDataFolder(), fileName)));
    }

    public FileConfiguration getCrateLoot() {
        return get("crateloot.yml");
    }

    public void saveCrateLoot() {
        save("crateloot.yml");
    }

    public void reloadCrateLoot() {
        reload("crateloot.yml");
    }

    public FileConfiguration getKeys() {
        return get("keys.yml");
    }

    public void saveKeys() {
        save("keys.yml");
    }

    public void reloadKeys() {
        reload("keys.yml");
    }

    public FileConfiguration getBuySign() {
        return get("buysign.yml");
    }

    public void saveBuySign() {
        save("buysign.yml");
    }

    public void reloadBuySign() {
        reload("buysign.yml");
    }

    public FileConfiguration getMobDrop() {
        return get("mobdrop.yml");
    }

    public void saveMobDrop() {
        save("mobdrop.yml");
    }

    public void reloadMobDrop() {
        reload("mobdrop.yml");
    }

    public FileConfiguration getLanguage() {
        return get("lang.yml");
    }

    public void saveLang() {
        save("lang.yml");
    }

    public void reloadLanguage() {
        reload("lang.yml");
    }

    public FileConfiguration getVote() {
        return get("vote.yml");
    }

    /**
     * Two sample prizes with their own ids; FileUpdater.updateCrateLoot fills in the other fields.
     */
    public void setUpCrateLoot() {
        // Sets both samples whether or not they exist, so a second call overwrites edited diamonds
        // or wool entries. The id field, not the section name, is what openCrate matches to a
        // key's loot list.
        getCrateLoot().set("Crate Loot.diamonds.Item ID", 264);
        getCrateLoot().set("Crate Loot.diamonds.Name", "&bDiamonds");
        getCrateLoot().set("Crate Loot.diamonds.id", "diamonds");
        getCrateLoot().set("Crate Loot.diamonds.Chance", 20);
        getCrateLoot().set("Crate Loot.diamonds.Prize Name", "5 diamonds");
        getCrateLoot().set("Crate Loot.diamonds.Player Message", true);
        getCrateLoot().set("Crate Loot.diamonds.Command", Arrays.asList("minecraft:give <player> minecraft:diamond 5"));
        // openCrate splits this at the semicolon into the material id and the data value, 35 and
        // 14; the plain 264 above has no data value.
        getCrateLoot().set("Crate Loot.wool.Item ID", "35;14");
        getCrateLoot().set("Crate Loot.wool.Name", "&cRed Wool");
        getCrateLoot().set("Crate Loot.wool.id", "wool");
        // Chances are weights: 20 and 80 make a total of 100, so diamonds are drawn one time in
        // five.
        getCrateLoot().set("Crate Loot.wool.Chance", 80);
        getCrateLoot().set("Crate Loot.wool.Prize Name", "16 red wool");
        getCrateLoot().set("Crate Loot.wool.Player Message", true);
        getCrateLoot().set("Crate Loot.wool.Command", Arrays.asList("minecraft:give <player> minecraft:wool 16 14"));
        saveCrateLoot();
    }

    /**
     * A sample key named "default"; FileUpdater.updateKeys fills in its other fields and gives it
     * every loot id.
     */
    public void setUpKeys() {
        // Overwrites the winMessage of an existing default key.
        getKeys().set("Keys.default.winMessage", "&a<player> won <prize>!");
        saveKeys();
    }

    /**
     * The buy sign section; FileUpdater.updateBuySign fills in its lines.
     */
    public void setUpBuySign() {
        getBuySign().createSection("Buy Sign");
        saveBuySign();
    }

    /**
     * Writes the default of each language entry the file lacks.
     */
    public void setUpLanguage() {
        // Only a missing entry gets its default and a present one keeps its value, so a removed
        // message comes back on the next start while an edited one stays.
        for (String[] entry : LANGUAGE) {
            if (!getLanguage().contains(entry[0])) {
                getLanguage().set(entry[0], entry[1]);
            }
        }
        saveLang();
    }

    /**
     * Writes the default of each vote setting the file lacks: each vote gives one "default" key.
     */
    public void setUpVote() {
        // Each setting is written only when absent, so an edited value survives restarts.
        if (!getVote().contains("Vote.enabled")) {
            getVote().set("Vote.enabled", true);
        }
        if (!getVote().contains("Vote.keys.amount")) {
            getVote().set("Vote.keys.amount", 1);
        }
        if (!getVote().contains("Vote.keys.type")) {
            getVote().set("Vote.keys.type", Arrays.asList("default"));
        }
        if (!getVote().contains("Vote.message")) {
            getVote().set("Vote.message", "&aThanks for voting! You were given a key.");
        }
        save("vote.yml");
    }
}
