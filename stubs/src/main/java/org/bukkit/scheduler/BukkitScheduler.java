// Stand-in of Bukkit's BukkitScheduler: runs a task on the server's thread after a delay in ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
