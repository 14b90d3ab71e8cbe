// Stand-in for Bukkit's Listener: a class whose @EventHandler methods the server calls.
package org.bukkit.event;

public interface Listener {
}
