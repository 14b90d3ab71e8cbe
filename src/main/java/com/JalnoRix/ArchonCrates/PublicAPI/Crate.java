/*
 * Holds a snapshot of one crate entry from the crates config, read once when the object is built.
 * The entry's coordinates, world and key names are loaded from "Crates.<id>", and each key name is
 * wrapped in a Key. An id of -1 instead builds a placeholder with sentinel coordinates, a null
 * world and a null key list.
 */
package com.JalnoRix.ArchonCrates.PublicAPI;

import com.JalnoRix.ArchonCrates.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class Crate {
    private Main main;

    private double x;
    private double y;
    private double z;

    private World world;

    private ArrayList<Key> keys;

    private int id;

    /**
     * Bukkit's getDouble returns 0.0 for a missing path, so a crate without coordinates sits at
     * 0,0,0.
     */
    public Crate(int id, Main main) {
        if (id != -1) {
            this.main = main;
            this.x = this.main.getCrates().getDouble("Crates." + id + ".x");
            this.y = this.main.getCrates().getDouble("Crates." + id + ".y");
            this.z = this.main.getCrates().getDouble("Crates." + id + ".z");

            // Bukkit.getWorld returns null when no loaded world has this name.
            this.world = Bukkit.getWorld(this.main.getCrates().getString("Crates." + id + ".world"));

            this.keys = new ArrayList<>();
            for (String s : this.main.getCrates().getStringList("Crates." + id + ".keys")) {
                Key key = new Key(s, main);

                keys.add(key);
            }

            this.id = id;
        } else {
            this.main = main;
            // The -999999999 coordinates mark the placeholder crate.
            this.x = -999999999;
            this.y = -999999999;
            this.z = -999999999;

            this.world = null;
            this.keys = null;
            this.id = id;
        }
    }

    /**
     * A new Location is built on each call; for the placeholder its world is null.
     */
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Block getBlock() {
        return getLocation().getBlock();
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public World getWorld() {
        return this.world;
    }

    /**
     * Returns the crate's own list rather than a copy, and null for the placeholder.
     */
    public ArrayList<Key> getKeys() {
        return this.keys;
    }

    public int getID() {
        return this.id;
    }
}
