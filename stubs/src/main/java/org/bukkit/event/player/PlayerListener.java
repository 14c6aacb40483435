// Stand-in of Bukkit's PlayerListener.
package org.bukkit.event.player;

public class PlayerListener {
    public void onPlayerJoin(PlayerJoinEvent event){
    }
    public void onPlayerRespawn(PlayerRespawnEvent event){
    }
}
