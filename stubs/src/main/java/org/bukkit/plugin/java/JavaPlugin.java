// Stand-in of Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private Server server;

    /**
     * Bukkit's JavaPlugin has no such setter; its loader sets the server.
     */
    public void setServer(Server server){
        this.server = server;
    }
    public Server getServer(){
        return server;
    }
    public void onEnable(){
    }
    public void onDisable(){
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        return false;
    }
}
