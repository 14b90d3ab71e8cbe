// Stand-in for Vault's Permission with the provider that a permission plug-in registers: each player's groups,
// the first of them the primary group.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {
    /** Player name to groups. */
    public final Map<String, List<String>> groups = new HashMap<>();

    public boolean playerInGroup(Player player, String group) {
        return groups.getOrDefault(player.getName(), List.of()).contains(group);
    }

    public String getPrimaryGroup(Player player) {
        List<String> playerGroups = groups.getOrDefault(player.getName(), List.of());
        return playerGroups.isEmpty() ? null : playerGroups.get(0);
    }
}
