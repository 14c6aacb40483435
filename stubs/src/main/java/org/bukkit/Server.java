// Stand-in of the Minecraft server: loads the plug-ins named, then plays the lines typed.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements PluginManager {
    Map<String, JavaPlugin> plugins = new LinkedHashMap<>(), commands = new HashMap<>();
    Map<String, World> worlds = new HashMap<>();
    Map<String, Player> players = new HashMap<>();
    List<PlayerListener> joins = new ArrayList<>(), respawns = new ArrayList<>();
    Map<Runnable, Long> tasks = new LinkedHashMap<>();
    long tick;

    public static void main(String[] args){
        Server server = new Server();
        new File("plugins").mkdir();
        for(String arg : args){
            try{
                server.load(new URLClassLoader(new URL[]{new File(arg).toURI().toURL()}));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        Scanner in = new Scanner(System.in);
        for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");){
            try{
                server.play(line.split(" "));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        for(JavaPlugin plugin : server.plugins.values()){
            plugin.onDisable();
        }
    }

    private void load(URLClassLoader loader) throws Exception {
        Map<String, String> yml = new HashMap<>();
        Scanner in = new Scanner(loader.findResource("plugin.yml").openStream());
        while(in.hasNextLine()){
            String line = in.nextLine();
            yml.put(line.replaceFirst(":.*", ""), line.replaceFirst("[^:]*:", "").trim());
        }
        JavaPlugin plugin = (JavaPlugin)loader.loadClass(yml.get("main")).newInstance();
        plugin.setServer(this);
        plugins.put(yml.get("name"), plugin);
        for(String key : yml.keySet()){
            if(key.matches("  \\w+")){
                commands.put(key.trim(), plugin);
            }
        }
        plugin.onEnable();
    }

    private void play(String[] words){
        Player player = players.get(words[1]);
        if(words[0].equals("join")){
            player = new Player(words[1], words.length > 3 && words[3].equals("op"));
            player.teleport(worlds.computeIfAbsent(words[2], World::new).getSpawnLocation());
            players.put(words[1], player);
            for(PlayerListener listener : joins){
                listener.onPlayerJoin(new PlayerJoinEvent(player));
            }
        }
        else if(words[0].equals("move")){
            Location to = new Location(player.getWorld(), Double.valueOf(words[2]), Double.valueOf(words[3]), Double.valueOf(words[4]));
            to.setYaw(Float.valueOf(words[5]));
            player.teleport(to);
        }
        else if(words[0].equals("respawn")){
            PlayerRespawnEvent event = new PlayerRespawnEvent(player, player.getWorld().getSpawnLocation());
            for(PlayerListener listener : respawns){
                listener.onPlayerRespawn(event);
            }
            player.teleport(event.getRespawnLocation());
        }
        else if(words[0].equals("tick")){
            tick += Integer.valueOf(words[1]);
            for(Runnable task : new ArrayList<>(tasks.keySet())){
                if(tasks.get(task) <= tick){
                    tasks.remove(task);
                    task.run();
                }
            }
        }
        else{
            String label = words[1].substring(1);
            commands.get(label).onCommand(players.get(words[0]), new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public PluginManager getPluginManager(){
        return this;
    }
    /**
     * Returns the server itself, unlike Bukkit, whose getScheduler returns a separate
     * BukkitScheduler.
     */
    public Server getScheduler(){
        return this;
    }
    public Player getPlayer(String name){
        return players.get(name);
    }
    public Plugin getPlugin(String name){
        return plugins.get(name);
    }
    /**
     * Priority and plugin are ignored, and every type but PLAYER_JOIN counts as respawn; Bukkit
     * calls listeners in priority order.
     */
    public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, Plugin plugin){
        (type == Event.Type.PLAYER_JOIN ? joins : respawns).add(listener);
    }
    /**
     * Returns nothing, unlike Bukkit, which returns a task id; the task runs only once tick lines
     * bring the count to tick+delay.
     */
    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay){
        tasks.put(task, tick+delay);
    }
}
