package com.JalnoRix.ArchonCrates.PublicAPI;

import com.JalnoRix.ArchonCrates.API.ArchonCratesAPI;
import com.JalnoRix.ArchonCrates.API.ChanceGUI;
import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Thin facade for other plugins: each method forwards to the internal API, the default files or
 * the main plugin, adding no checks of its own.
 */
public class ArchonCratesPublicAPI {
    private Main main;

    public ArchonCratesPublicAPI(Main main) {
        this.main = main;
        // Both helpers are built once here and reused by every call, and the fields are declared
        // further down beside the methods that use them.
        this.acAPI = new ArchonCratesAPI(main);
        this.dFiles = new DefaultFiles(main);
    }

    //Start ArchonCratesAPI
    private ArchonCratesAPI acAPI;

    //*** Keys ***//
    //Give a player a key
    public void giveKey(Player player, int amount, String keyName) {
        acAPI.giveKey(player.getName(), amount, keyName);
    }

    //Give all players a crate key
    public void giveAllKey(int amount, String keyName) {
        acAPI.giveKeyAll(amount, keyName);
    }

    //Return a key as an item
    public ItemStack getKeyItemStack(String keyName) {
        return acAPI.getKeyStack(keyName);
    }

    //*** Prizes ***//
    //Open a crates GUI
    public void openCrateGUI(Player player, String keyName, Crate crate) {
        // Only the crate's ID is passed on, so a Crate built with ID -1 passes -1 to the internal
        // API.
        acAPI.openCrate(player, keyName, crate.getID());
    }

    public void openChanceGUI(Player player, String keyName) {
        ChanceGUI.open(player, keyName, main);
    }

    //***** Files *****//
    //Start DefaultFiles
    private DefaultFiles dFiles;

    //*** CrateLoot ***//
    //Get config
    public FileConfiguration getCrateLoot() {
        return dFiles.getCrateLoot();
    }

    //Save config
    public void saveCrateLoot() {
        dFiles.saveCrateLoot();
    }

    //Reload config
    public void reloadCrateLoot() {
        dFiles.reloadCrateLoot();
    }

    //*** BuySign ***//
    //Get config
    public FileConfiguration getBuySign() {
        return dFiles.getBuySign();
    }

    //Save config
    public void saveBuySign() {
        dFiles.saveBuySign();
    }

    //Reload config
    public void reloadBuySign() {
        dFiles.reloadBuySign();
    }

    //*** Keys ***//
    //Get config
    public FileConfiguration getKeys() {
        return dFiles.getKeys();
    }

    //Save config
    public void saveKeys() {
        dFiles.saveKeys();
    }

    //Reload config
    public void reloadKeys() {
        dFiles.reloadKeys();
    }

    //*** MobDrop ***//
    //Get config
    public FileConfiguration getMobDrop() {
        return dFiles.getMobDrop();
    }

    //Save config
    public void saveMobDrop() {
        dFiles.saveMobDrop();
    }

    //Reload config
    public void reloadMobDrop() {
        dFiles.reloadMobDrop();
    }

    //*** Language ***//
    //Get config
    public FileConfiguration getLanguage() {
        return dFiles.getLanguage();
    }

    //Save config
    public void saveLanguage() {
        // The language file's save method is named saveLang, unlike the others.
        dFiles.saveLang();
    }

    //Reload config
    public void reloadLanguage() {
        dFiles.reloadLanguage();
    }

    //*** Main ***//
    //*** Crates ***//
    //Get config
    public FileConfiguration getCrates() {
        // Crates, signs and the main config live on the main plugin rather than in the default
        // files, so they are read and saved through it.
        return main.getCrates();
    }

    //Save config
    public void saveCrates() {
        main.saveCrates();
    }

    //Reload config
    public void reloadCrates() {
        main.reloadCrates();
    }

    //*** Signs ***//
    //Get config
    public FileConfiguration getSigns() {
        return main.getSigns();
    }

    //Save config
    public void saveSigns() {
        main.saveSigns();
    }

    //Reload config
    public void reloadSigns() {
        main.reloadSigns();
    }

    //*** Config ***//
    //Get config
    public FileConfiguration getConfig() {
        return main.getConfig();
    }

    //Save config
    public void saveConfig() {
        main.saveConfig();
    }

    //Reload config
    public void reloadConfig() {
        main.reloadConfig();
    }
}
