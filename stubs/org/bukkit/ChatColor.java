// Stand-in for Bukkit's ChatColor: the colour the plug-in names; codes are translated by bungeecord-chat.
package org.bukkit;

public enum ChatColor {
    GRAY('7');

    private final char code;

    ChatColor(char code) { this.code = code; }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}
