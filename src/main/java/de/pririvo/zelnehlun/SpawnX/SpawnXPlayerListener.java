/*
 * Handles the join and respawn events that SpawnX registers. Players go to the spawn point stored
 * through Data for their current world, or to the world's own spawn when none is stored, and ops
 * are told that one must be set. Join handling applies only when Data.newPlayer reports the player
 * as new.
 */
package de.pririvo.zelnehlun.SpawnX;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class SpawnXPlayerListener extends PlayerListener {
    /**
     * Read once at construction, so colours that SpawnX loads later are not seen here.
     */
    ChatColor standard = Data.getStandardColor();
    ChatColor special = Data.getSpecialColor();
    public SpawnX plugin;
    public SpawnXPlayerListener(SpawnX plugin){
        this.plugin = plugin;
    }

    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String name = player.getName();
        String world = player.getWorld().getName();
        Location loc = player.getLocation();
        
        // Players for whom Data.newPlayer is false stay where they logged in.
        if(Data.newPlayer(name)){
            if(Data.spawnSet(world)){
                loc = Data.getSpawn(loc, world);
                player.teleport(loc);
            }
            else{
                // no spawn set: fall back to the world's spawn location
                loc = player.getWorld().getSpawnLocation();
                player.teleport(loc);
                if(player.isOp())
                {
                    player.sendMessage(special+"Spawnpoint "+standard+"needs to be set.");
                }
            }
        }
    }
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        // make sure player spawn at given spawnpoint when "dead"
        Player player = event.getPlayer();
        String world = player.getWorld().getName();
        Location loc = player.getLocation();
        if(Data.spawnSet(world)){
            loc = Data.getSpawn(loc, world);
            // Setting the respawn location lets the server place the player itself, with no
            // teleport needed.
            event.setRespawnLocation(loc);
		}
        else{
            // no spawn set: fall back to the world's spawn location
            loc = player.getWorld().getSpawnLocation();
            // Without a stored point, the respawn location is left unchanged and the player is
            // teleported directly instead.
            player.teleport(loc);
            if(player.isOp())
            {
                player.sendMessage(special+"Spawnpoint "+standard+"needs to be set.");
            }
        }
    }
}
