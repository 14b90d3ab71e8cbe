package com.JalnoRix.ArchonCrates.PublicAPI;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import java.util.ArrayList;

/**
 * Snapshot of one "Keys.<keyName>" entry, read once when constructed.
 */
public class Key {
    private String name;
    private String displayName;
    private ArrayList<String> lore;
    private int itemId;
    private boolean glow;
    private String winMessage;
    private ArrayList<String> loot;

    /**
     * For a name keys.yml lacks, the strings are null, the lists empty, itemId 0 and glow false.
     */
    public Key(String keyName, Main main) {
        DefaultFiles dFiles = new DefaultFiles(main);

        this.name = keyName;
        this.displayName = dFiles.getKeys().getString("Keys." + keyName + ".name");
        // getLore and getLoot return these lists themselves, not copies.
        this.lore = new ArrayList<>(dFiles.getKeys().getStringList("Keys." + keyName + ".lore"));
        this.itemId = dFiles.getKeys().getInt("Keys." + keyName + ".itemId");
        this.glow = dFiles.getKeys().getBoolean("Keys." + keyName + ".glow");
        this.winMessage = dFiles.getKeys().getString("Keys." + keyName + ".winMessage");
        // The ids of the crate loot entries this key can win.
        this.loot = new ArrayList<>(dFiles.getKeys().getStringList("Keys." + keyName + ".loot"));
    }

    //Get the key's name in the keys file
    public String getName() {
        return name;
    }

    //Get the item's display name
    public String getDisplayName() {
        return displayName;
    }

    //Get the item's lore
    public ArrayList<String> getLore() {
        return lore;
    }

    //Get the item's ID
    public int getItemId() {
        return itemId;
    }

    //Get if the item glows
    public boolean glow() {
        return glow;
    }

    //Get the message sent when a prize is won
    public String getWinMessage() {
        return winMessage;
    }

    //Get the loot IDs
    public ArrayList<String> getLoot() {
        return loot;
    }
}
