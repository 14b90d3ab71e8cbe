// Stand-in for Bukkit's scheduler: a delayed task runs once its ticks, 50 ms each, have passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(tick + Math.max(delay, 1), task));
        // Ids can repeat once tasks run; Bukkit's are unique.
        return tasks.size();
    }

    /** Host's part: lets the ticks pass and runs each task when its tick comes. */
    public void runTicks(long ticks) throws InterruptedException {
        for (long end = tick + ticks; tick < end; ) {
            Thread.sleep(50);
            tick++;
            for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
                if (task.getKey() <= tick) {
                    tasks.remove(task);
                    task.getValue().run();
                }
            }
        }
    }
}
