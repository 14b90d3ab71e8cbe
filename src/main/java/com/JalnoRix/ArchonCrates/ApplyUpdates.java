package com.JalnoRix.ArchonCrates;

class ApplyUpdates
{  
    static void apply(Main plugin)
    {
    }
    
}
