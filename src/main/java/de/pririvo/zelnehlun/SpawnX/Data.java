/*
 * Keeps settings, per-world spawns and seen player names in three Properties files, with nothing
 * cached. Getters read through load, and setters load, change one key and rewrite the whole file
 * through save. With no file or no key, the getters give WHITE, RED, 0 and true.
 */
package de.pririvo.zelnehlun.SpawnX;

import java.io.*;
import java.util.Properties;

import org.bukkit.ChatColor;
import org.bukkit.Location;

/**
 * The settings in plugins/SpawnX/data.txt, read each time; beside it spawns.txt and players.txt.
 */
public class Data {
    public static ChatColor getStandardColor(){
        // A colour name that is not a ChatColor constant makes valueOf throw; the default applies
        // only when the key is absent.
        return ChatColor.valueOf(load("data.txt").getProperty("standard", "WHITE"));
    }
    public static ChatColor getSpecialColor(){
        return ChatColor.valueOf(load("data.txt").getProperty("special", "RED"));
    }
    // In seconds.
    public static int getDelay(){
        return Integer.parseInt(load("data.txt").getProperty("delay", "0"));
    }
    public static boolean isEnabled(){
        // Any value other than true, in any letter case, gives false.
        return Boolean.parseBoolean(load("data.txt").getProperty("enable", "true"));
    }
    public static void setSpawn(Location loc, String world){
        Properties spawns = load("spawns.txt");
        // Stored as x,y,z,yaw, e.g. 1.0,2.0,3.0,4.0; the world name is the key, so a second call
        // for it overwrites the first.
        spawns.setProperty(world, loc.getX()+","+loc.getY()+","+loc.getZ()+","+loc.getYaw());
        save(spawns, "spawns.txt");
    }
    public static boolean spawnSet(String world){
        return load("spawns.txt").containsKey(world);
    }
    // In loc's world.
    public static Location getSpawn(Location loc, String world){
        String spawn = load("spawns.txt").getProperty(world);
        // With no entry, the caller's loc is returned as it is; otherwise only the first four
        // fields are read.
        if(spawn != null){
            String[] xyz = spawn.split(",");
            loc = new Location(loc.getWorld(), Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
            loc.setYaw(Float.parseFloat(xyz[3]));
        }
        return loc;
    }
    public static boolean newPlayer(String name){
        Properties players = load("players.txt");
        // True only the first time a name is seen, since the name is saved right after.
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
            // A missing file gives empty Properties; load and save print any error and carry on.
            if(new File("plugins/SpawnX/"+file).exists()){
                FileReader r = new FileReader("plugins/SpawnX/"+file);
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
            FileWriter w = new FileWriter("plugins/SpawnX/"+file);
            p.store(w, null);
            w.close();
        }
        catch (Exception e){
            System.out.println(e);
        }
    }
}
