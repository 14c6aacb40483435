// Stand-in of Bukkit's Player: it prints what it is told and where it stands.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private Location location;

    public Player(String name, boolean op){
        this.name = name;
        this.op = op;
    }
    public String getName(){
        return name;
    }
    public World getWorld(){
        return location.getWorld();
    }
    public Location getLocation(){
        return location.clone();
    }
    public boolean isOp(){
        return op;
    }
    /**
     * Prints the new place and returns nothing, unlike Bukkit, whose teleport returns a boolean.
     */
    public void teleport(Location location){
        this.location = location;
        System.out.println(name+" is at "+location);
    }
    public void sendMessage(String message){
        System.out.println("["+name+"] "+message);
    }
}
