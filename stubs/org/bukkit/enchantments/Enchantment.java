// Stand-in for Bukkit's Enchantment: the one the plug-in uses to make a key glow.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
