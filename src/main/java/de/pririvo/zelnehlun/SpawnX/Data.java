package de.pririvo.zelnehlun.SpawnX;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

import org.bukkit.ChatColor;
import org.bukkit.Location;

/**
 * The settings in plugins/SpawnX/data.txt, read anew each time, and the spawn points and known
 * players kept beside them.
 */
public class Data {
    private static final String dir = "plugins/SpawnX/";

    public static ChatColor getStandardColor(){
        return ChatColor.valueOf(load("data.txt").getProperty("standard", "WHITE"));
    }
    public static ChatColor getSpecialColor(){
        return ChatColor.valueOf(load("data.txt").getProperty("special", "RED"));
    }
    /**
     * In seconds.
     */
    public static int getDelay(){
        return Integer.parseInt(load("data.txt").getProperty("delay", "0"));
    }
    public static boolean isEnabled(){
        return Boolean.parseBoolean(load("data.txt").getProperty("enable", "true"));
    }
    /**
     * Keeps x, y, z and yaw of loc as the spawn point of world, a line world=x,y,z,yaw in spawns.txt.
     */
    public static void setSpawn(Location loc, String world){
        Properties spawns = load("spawns.txt");
        spawns.setProperty(world, loc.getX()+","+loc.getY()+","+loc.getZ()+","+loc.getYaw());
        save(spawns, "spawns.txt");
    }
    public static boolean spawnSet(String world){
        return load("spawns.txt").containsKey(world);
    }
    /**
     * Moves loc, in its own world, to the spawn point of world; loc stays as it was where world has none.
     */
    public static Location getSpawn(Location loc, String world){
        String spawn = load("spawns.txt").getProperty(world);
        if(spawn != null){
            String[] xyz = spawn.split(",");
            loc.setX(Double.parseDouble(xyz[0]));
            loc.setY(Double.parseDouble(xyz[1]));
            loc.setZ(Double.parseDouble(xyz[2]));
            loc.setYaw(Float.parseFloat(xyz[3]));
        }
        return loc;
    }
    /**
     * True the first time a name is seen; the name is then kept in players.txt.
     */
    public static boolean newPlayer(String name){
        Properties players = load("players.txt");
        if(players.containsKey(name)){
            return false;
        }
        players.setProperty(name, "");
        save(players, "players.txt");
        return true;
    }

    private static Properties load(String file){
        Properties p = new Properties();
        try{
            if(new File(dir+file).exists()){
                FileReader r = new FileReader(dir+file);
                p.load(r);
                r.close();
            }
        }
        catch (Exception e){
            System.out.println(e);
        }
        return p;
    }
    private static void save(Properties p, String file){
        try{
            FileWriter w = new FileWriter(dir+file);
            p.store(w, null);
            w.close();
        }
        catch (Exception e){
            System.out.println(e);
        }
    }
}
