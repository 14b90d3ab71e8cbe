/*
 * Gives each test a fresh server in its own temporary folder, with the plug-in enabled and Steve
 * online.
 */
package com.JalnoRix.ArchonCrates;

import com.JalnoRix.ArchonCrates.PublicAPI.ArchonCratesPublicAPI;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in from its plugin.yml in a stand-in server with Votifier and one player, Steve. */
abstract class PluginTest {
    /**
     * How the test server prints a message to Steve that begins with the default Prefix, colour
     * codes translated.
     */
    static final String TO_STEVE = "[to Steve] \u00a77[\u00a7aCrates\u00a77] ";

    @TempDir
    File folder;
    Server server;
    Main main;
    ArchonCratesPublicAPI api;
    Player steve;

    @BeforeEach
    void start() throws Exception {
        start(true);
    }

    /**
     * Votifier is enabled before the plug-in loads, since onEnable checks for it only then;
     * calling start again in a test reuses the folder, so saved files carry over.
     */
    void start(boolean votifier) throws Exception {
        server = new Server(folder);
        World world = new World("world");
        server.getWorlds().add(world);
        if (votifier) {
            server.getPluginManager().enablePlugin("Votifier", new JavaPlugin());
        }
        main = (Main) server.getPluginManager().loadPlugin();
        steve = new Player("Steve", new Location(world, 0, 64, 0));
        server.getOnlinePlayers().add(steve);
        api = new ArchonCratesPublicAPI(main);
    }
}
