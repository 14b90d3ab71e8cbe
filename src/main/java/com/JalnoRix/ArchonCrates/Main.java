package com.JalnoRix.ArchonCrates;

import com.JalnoRix.ArchonCrates.API.PlayersInCrates;
import com.JalnoRix.ArchonCrates.API.VoteListener;
import com.JalnoRix.ArchonCrates.Events.BlockPlaceEvent;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, created and enabled by the server from plugin.yml. It keeps the
 * crates and signs files, read on their first get.
 */
public class Main extends JavaPlugin {
    /**
     * One instance for the plug-in's life, so all callers of getCrates and getSigns share the same
     * configurations until reloaded.
     */
    private final DefaultFiles files = new DefaultFiles(this);

    @Override
    public void onEnable() {
        PlayersInCrates.register();

        final DefaultFiles dFiles = new DefaultFiles(this);
        dFiles.setUpLanguage();
        dFiles.setUpVote();
        // Saving a file not yet read writes it as it is, so this creates the mob drop, crates and
        // signs files on first start.
        dFiles.saveMobDrop();
        saveCrates();
        saveSigns();
        ApplyUpdates.apply(this);

        new BlockPlaceEvent(this);

        // VoteListener needs Votifier's classes, which exist only while Votifier is on the server.
        if (getServer().getPluginManager().getPlugin("Votifier") != null) {
            final VoteListener voteListener = new VoteListener(this);
            voteListener.registerEvent();
            // The listener is registered either way; only setEnabled depends on "Vote.enabled".
            if (dFiles.getVote().getBoolean("Vote.enabled")) {
                voteListener.setEnabled();
            }
        }
    }

    public FileConfiguration getCrates() {
        return files.get("crates.yml");
    }

    public void saveCrates() {
        files.save("crates.yml");
    }

    public void reloadCrates() {
        files.reload("crates.yml");
    }

    public FileConfiguration getSigns() {
        return files.get("signs.yml");
    }

    public void saveSigns() {
        files.save("signs.yml");
    }

    public void reloadSigns() {
        files.reload("signs.yml");
    }
}
