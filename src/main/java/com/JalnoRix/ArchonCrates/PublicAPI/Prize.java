package com.JalnoRix.ArchonCrates.PublicAPI;

import com.JalnoRix.ArchonCrates.DefaultFiles;
import com.JalnoRix.ArchonCrates.Main;

import java.util.ArrayList;

/**
 * Snapshot of one "Crate Loot.<configName>" entry, read once when constructed.
 */
public class Prize {
    private int itemId;
    private int stackAmount;
    private String itemName;
    private boolean broadcast;
    private boolean playerMessage;
    private String id;
    private int chance;
    private String prizeName;
    private boolean glow;

    private ArrayList<String> commands;
    private ArrayList<String> subCommands;
    private boolean usingSubs;

    private boolean usePermission;
    private String permission;

    private String name;
    private String winAmount;


    /**
     * Missing keys fall back to Bukkit defaults: 0 for ints, false for booleans, null for strings
     * and an empty list for string lists.
     */
    public Prize(String configName, Main main) {
        DefaultFiles dFiles = new DefaultFiles(main);

        // The crate loot file is read once by dFiles, so every field reflects the file as it
        // stands at construction.
        this.itemId = dFiles.getCrateLoot().getInt("Crate Loot." + configName + ".Item ID");
        // The key spellings and cases differ (".stackAmount", ".Item ID", ".glow", ".permission")
        // and must match the config exactly.
        this.stackAmount = dFiles.getCrateLoot().getInt("Crate Loot." + configName + ".stackAmount");
        this.itemName = dFiles.getCrateLoot().getString("Crate Loot." + configName + ".Name");
        this.broadcast = dFiles.getCrateLoot().getBoolean("Crate Loot." + configName + ".Broadcast");
        this.playerMessage = dFiles.getCrateLoot().getBoolean("Crate Loot." + configName + ".Player Message");
        this.id = dFiles.getCrateLoot().getString("Crate Loot." + configName + ".id");
        this.chance = dFiles.getCrateLoot().getInt("Crate Loot." + configName + ".Chance");
        this.prizeName = dFiles.getCrateLoot().getString("Crate Loot." + configName + ".Prize Name");
        this.glow = dFiles.getCrateLoot().getBoolean("Crate Loot." + configName + ".glow");

        this.commands = new ArrayList<>();
        // Copied into a new list so later changes to the config do not alter this prize.
        for (String s : dFiles.getCrateLoot().getStringList("Crate Loot." + configName + ".Command")) {
            this.commands.add(s);
        }

        this.subCommands = new ArrayList<>();
        for (String s : dFiles.getCrateLoot().getStringList("Crate Loot." + configName + ".Sub-Commands")) {
            this.subCommands.add(s);
        }

        // Whether the sub-commands are used is a separate flag; the list is read either way.
        this.usingSubs = dFiles.getCrateLoot().getBoolean("Crate Loot." + configName + ".Use sub commands");
        this.usePermission = dFiles.getCrateLoot().getBoolean("Crate Loot." + configName + ".Use permission");
        this.permission = dFiles.getCrateLoot().getString("Crate Loot." + configName + ".permission");

        // The config section name is kept as the prize name, apart from the configured "Prize
        // Name".
        this.name = configName;
        // Read as a string, not a number, so any format in the config is passed through unparsed.
        this.winAmount = dFiles.getCrateLoot().getString("Crate Loot." + configName + ".winAmount");
    }

    //Get the items ID
    public int getItemId() {
        return itemId;
    }

    //Get the stack size of the item
    public int getStackAmount() {
        return stackAmount;
    }

    //Get the items display name
    public String getDisplayName() {
        return itemName;
    }

    //Get if the prize will be broadcasted to the server
    public boolean broadcast() {
        return broadcast;
    }

    //Get if the prize will display a message to the player
    public boolean playerMessage() {
        return playerMessage;
    }

    //Get the ID for this item
    public String getID() {
        return id;
    }

    //Get the chance to get this item
    public int getChance() {
        return chance;
    }

    //Get the prize's reward name
    public String getPrizeName() {
        return prizeName;
    }

    //Get if the item glows
    public boolean glow() {
        return glow;
    }

    //Get all the commands that will be run
    public ArrayList<String> getCommands() {
        // Returns the internal list, so changes by callers show up in this prize.
        return commands;
    }

    //Get all the sub-commands that will be run
    public ArrayList<String> getSubCommands() {
        return subCommands;
    }

    //Get if the prize is using the sub-commands
    public boolean usingSubCommands() {
        return usingSubs;
    }

    //Get if the prize is using permissions
    public boolean usePermission() {
        return usePermission;
    }

    //Get the permission set for this prize
    public String getPermission() {
        return permission;
    }

    //Get the prize's name
    public String getName() {
        return name;
    }

    //Get the configured win amount
    public String getWinAmount() {
        return winAmount;
    }
}
