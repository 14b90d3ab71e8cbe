// Stand-in for Bukkit's Sound (1.8): the sounds that the config defaults name.
package org.bukkit;

public enum Sound {
    CHEST_OPEN, LEVEL_UP, NOTE_BASS
}
