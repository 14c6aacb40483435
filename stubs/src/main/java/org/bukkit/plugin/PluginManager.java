// Stand-in of Bukkit's PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;

public interface PluginManager {
    /**
     * Bukkit's takes any Listener, not only PlayerListener.
     */
    void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, Plugin plugin);
    Plugin getPlugin(String name);
}
