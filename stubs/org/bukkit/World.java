// Stand-in for a Minecraft world: a name and the blocks that were looked at or set, air by default.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(Location location) {
        return blocks.computeIfAbsent(List.of(location.getBlockX(), location.getBlockY(), location.getBlockZ()),
                k -> new Block(Material.AIR));
    }
}
