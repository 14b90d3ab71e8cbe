package com.JalnoRix.ArchonCrates;

import com.JalnoRix.ArchonCrates.API.FileUpdater;

class ApplyUpdates
{  
    /**
     * Runs the updaters in sequence; an exception from one skips all later ones.
     */
    static void apply(Main plugin)
    {
        FileUpdater.updateConfig(plugin);
        // Crate loot first: updateKeys copies its ids into keys without a loot list.
        FileUpdater.updateCrateLoot(plugin);
        FileUpdater.updateKeys(plugin);
        FileUpdater.updateBuySign(plugin);
    }
    
}
