// Stand-in of Bukkit's PlayerRespawnEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent {
    private final Player player;
    private Location respawn;

    public PlayerRespawnEvent(Player player, Location respawn){
        this.player = player;
        this.respawn = respawn;
    }
    public Player getPlayer(){
        return player;
    }
    public Location getRespawnLocation(){
        return respawn;
    }
    public void setRespawnLocation(Location respawn){
        this.respawn = respawn;
    }
}
