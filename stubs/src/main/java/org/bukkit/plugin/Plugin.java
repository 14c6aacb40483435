// Stand-in of Bukkit's Plugin: what the server loads.
package org.bukkit.plugin;

public interface Plugin {
}
