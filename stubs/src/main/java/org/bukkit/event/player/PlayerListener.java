// Stand-in of Bukkit's PlayerListener: the player events that a listener may take.
package org.bukkit.event.player;

public class PlayerListener {
    public void onPlayerJoin(PlayerJoinEvent event){
    }
    public void onPlayerRespawn(PlayerRespawnEvent event){
    }
}
