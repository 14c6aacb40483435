// Stand-in of the Minecraft server: loads the plug-ins named as arguments, then plays the players' actions typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements PluginManager, BukkitScheduler {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final Map<Event.Type, List<PlayerListener>> listeners = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        new File("plugins").mkdir();
        for(String arg : args){
            try{
                server.load(new URLClassLoader(new URL[]{new File(arg).toURI().toURL()}, Server.class.getClassLoader()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()){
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

    // Reads the name, the main class and the commands of the plug-in's plugin.yml.
    private void load(URLClassLoader loader) throws Exception {
        String name = null, main = null;
        List<String> names = new ArrayList<>();
        BufferedReader yml = new BufferedReader(new InputStreamReader(loader.findResource("plugin.yml").openStream()));
        for(String line = yml.readLine(); line != null; line = yml.readLine()){
            String value = line.substring(line.indexOf(':')+1).trim();
            if(line.startsWith("name:")){
                name = value;
            }
            if(line.startsWith("main:")){
                main = value;
            }
            if(line.matches("  \\w+:")){
                names.add(line.trim().replace(":", ""));
            }
        }
        JavaPlugin plugin = (JavaPlugin)loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.setServer(this);
        plugins.put(name, plugin);
        for(String command : names){
            commands.put(command, plugin);
        }
        plugin.onEnable();
    }

    private void play(String[] words){
        Player player = players.get(words[1]);
        if(words[0].equals("join")){
            World world = worlds.computeIfAbsent(words[2], World::new);
            player = new Player(words[1], words.length > 3 && words[3].equals("op"), world.getSpawnLocation());
            players.put(words[1], player);
            System.out.println(words[1]+" joined at "+player.getLocation());
            for(PlayerListener listener : listeners(Event.Type.PLAYER_JOIN)){
                listener.onPlayerJoin(new PlayerJoinEvent(player));
            }
        }
        else if(words[0].equals("move")){
            player.walk(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5])));
        }
        else if(words[0].equals("respawn")){
            PlayerRespawnEvent event = new PlayerRespawnEvent(player, player.getWorld().getSpawnLocation());
            for(PlayerListener listener : listeners(Event.Type.PLAYER_RESPAWN)){
                listener.onPlayerRespawn(event);
            }
            player.teleport(event.getRespawnLocation());
        }
        else if(words[0].equals("tick")){
            for(int i = Integer.parseInt(words[1]); i > 0; i--){
                tick++;
                for(Runnable task : new ArrayList<>(tasks.keySet())){
                    if(tasks.get(task) <= tick){
                        tasks.remove(task);
                        task.run();
                    }
                }
            }
        }
        else{
            player = players.get(words[0]);
            String label = words[1].substring(1);
            if(commands.containsKey(label)){
                commands.get(label).onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
            }
            else{
                player.sendMessage("Unknown command.");
            }
        }
    }

    private List<PlayerListener> listeners(Event.Type type){
        return listeners.computeIfAbsent(type, t -> new ArrayList<>());
    }
    public PluginManager getPluginManager(){
        return this;
    }
    public BukkitScheduler getScheduler(){
        return this;
    }
    public Player getPlayer(String name){
        return players.get(name);
    }
    public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, Plugin plugin){
        listeners(type).add(listener);
    }
    public Plugin getPlugin(String name){
        return plugins.get(name);
    }
    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay){
        tasks.put(task, tick+delay);
    }
}
