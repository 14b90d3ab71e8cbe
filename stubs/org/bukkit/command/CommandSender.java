// Stand-in for Bukkit's CommandSender: whoever is sent messages and can give commands, here the console.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
