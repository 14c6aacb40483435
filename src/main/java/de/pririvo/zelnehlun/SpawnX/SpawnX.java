/*
 * Bukkit plugin entry point that moves players to a spawn point stored per world. On enable it
 * registers the join and respawn listener, writes a default data file when none exists, loads
 * colours, delay and the enabled flag through Data, and looks up the Permissions plugin. The
 * /setspawn, /spawn and /spawn <player> commands then read and write spawn points through Data. A
 * /spawn with a delay is carried out later by a scheduled task.
 */
package de.pririvo.zelnehlun.SpawnX;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SpawnX extends JavaPlugin {
    private static final Logger log = Logger.getLogger("Minecraft");
    /**
     * Shared static handler. setupPermissions fills it only while it is still null, and
     * bPermissions tells the command checks whether it may be queried.
     */
    public static PermissionHandler Permissions;
    public boolean bPermissions;
    double x, y, z;
    float yaw;
    ChatColor standard = ChatColor.WHITE;
    ChatColor special = ChatColor.RED;
    /**
     * Teleport delay in server ticks, not seconds; onEnable stores the configured value multiplied
     * by 20.
     */
    long delay = 0;
    boolean enabled = true;

    /**
     * Built when the plugin object is constructed, so the listener reads its colours from Data
     * before onEnable runs.
     */
    private final SpawnXPlayerListener playerListener = new SpawnXPlayerListener(this);


    @Override
    public void onDisable() {
        log.info("SpawnX disabled");
    }

    @Override
    public void onEnable() {
        // Register our events
        PluginManager pm = getServer().getPluginManager();
        // Monitor priority means these handlers run after other plugins' handlers for the same
        // events.
        pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Monitor, this);
        pm.registerEvent(Event.Type.PLAYER_RESPAWN, playerListener, Event.Priority.Monitor, this);

        log.info("SpawnX enabled");

        // If the SpawnX direcotry does not exist, create one
        if(!new File("plugins/SpawnX").exists()){
            log.info("SpawnX directory does not exist. Creating new folder...");
            (new File("plugins/SpawnX")).mkdir();
            log.info("SpawnX direcotry created.");
        }

        // If the data file does not exist, create one
        if(!new File("plugins/SpawnX/data.txt").exists()){
            try{
                BufferedWriter bw = new BufferedWriter(new FileWriter(new File("plugins/SpawnX/data.txt")));
                bw.write("delay=0");
                bw.newLine();
                bw.write("enable=true");
                bw.flush();
                bw.close();
            }
            catch (Exception e){
                // A failed write is only printed, and loading the settings below still runs.
                System.out.println(e);
            }
        }
        standard = Data.getStandardColor();
        special = Data.getSpecialColor();
        // Converts seconds to ticks at 20 ticks per second: a configured 5 becomes 100 ticks, and
        // the /spawn message divides by 20 to show 5 seconds again.
        delay = Data.getDelay()*20;
        enabled = Data.isEnabled();
        setupPermissions();
    }
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        if(sender instanceof Player){
            Player player = (Player)sender;
            String world = player.getWorld().getName();
            Location loc = player.getLocation();
            // Whole block coordinates for the world's own spawn, rounded half up: 10.6 gives 11
            // and -3.5 gives -3. Data.setSpawn gets the exact location instead.
            int x = (int)Math.round(loc.getX());
            int y = (int)Math.round(loc.getY());
            int z = (int)Math.round(loc.getZ());

            if(cmd.getName().equalsIgnoreCase("setspawn")){
                if(player.isOp() || (bPermissions && Permissions.has(player, "SpawnX.setspawn"))){
                    Data.setSpawn(loc, world);
                    player.getWorld().setSpawnLocation(x, y, z);
                    player.sendMessage(special+"Spawnpoint "+standard+"set.");
                }
                else{
                    player.sendMessage(standard+"You do not have access to this command.");
                }
            }
            if(cmd.getName().equalsIgnoreCase("spawn") && args.length == 0){
                // Ops always pass. Others need enabled set and, only when a Permissions plugin was
                // found, the SpawnX.spawn node. Without that plugin, every player may use /spawn
                // while it is enabled.
                if(player.isOp() || (enabled && !(bPermissions && !Permissions.has(player, "SpawnX.spawn")))){
                    if(Data.spawnSet(world)){
                        if(delay == 0)
                        {
                            loc = Data.getSpawn(loc, world);
                            player.teleport(loc);
                            player.sendMessage(standard +"Teleported to "+ special +"Spawn"+ standard +".");
                        }
                        else{
                            // Teleport after the configured delay (in ticks)
                            final Player fPlayer = player;
                            // The spawn is looked up now, not when the task runs, so a spawn
                            // changed during the delay is not used.
                            final Location fLoc = Data.getSpawn(loc, world);
                            player.sendMessage(standard+"You will be teleported in "+special+delay/20+standard+" seconds.");
                            // The task runs on the main server thread once delay ticks have
                            // passed.
                            getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                                public void run() {
                                    fPlayer.teleport(fLoc);
                                    fPlayer.sendMessage(standard +"Teleported to "+ special +"spawn"+ standard +".");
                                }
                            }, delay);
                        }
                    }
                    else{
                        player.sendMessage(standard+"No "+special+"Spawnpoint"+standard+".");
                    }
                }
                else{
                    player.sendMessage(standard+"You do not have access to this command.");
                }
            }
            if(cmd.getName().equalsIgnoreCase("spawn") && args.length == 1){
                // use spawn cmd for other players
                if(player.isOp()){
                    String name = args[0];
                    Player target = getServer().getPlayer(name);
                    if(target == null){
                        player.sendMessage(special+name+standard+" is not online.");
                        return true;
                    }
                    loc = target.getLocation();
                    loc = Data.getSpawn(loc, world);
                    target.teleport(loc);
                    player.sendMessage(special+target.getName()+standard+" has been teleported to spawn.");
                    target.sendMessage(standard +"You have been teleported to spawn by "+ special + player.getName()+standard+".");
                }
                else{
                    player.sendMessage(standard+"You do not have access to this command.");
                }
            }
        }

        // Always true, including for console senders, so Bukkit never shows the command's usage
        // message.
        return true;
    }
    private void setupPermissions()
    {
        Plugin test = this.getServer().getPluginManager().getPlugin("Permissions");

        // The lookup runs only while the static handler is unset. A non-null plugin is cast to the
        // Permissions class to get its handler.
        if (SpawnX.Permissions == null) {
            if (test != null) {
                SpawnX.Permissions = ((Permissions)test).getHandler();
                this.bPermissions = true;
            }
            else {
                log.info("Permission system not detected, defaulting to OP");
                this.bPermissions = false;
            }
        }
    }
}
