// Stand-in of Bukkit's JavaPlugin: a plug-in's main class, handed its server when it is loaded.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    private Server server;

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
