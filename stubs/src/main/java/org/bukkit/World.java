// Stand-in of Bukkit's World: its spawn location starts at 0 64 0.
package org.bukkit;

public class World {
    private final String name;
    private Location spawn;

    public World(String name){
        this.name = name;
        setSpawnLocation(0, 64, 0);
    }
    public String getName(){
        return name;
    }
    public Location getSpawnLocation(){
        return spawn;
    }
    /**
     * Void here, while Bukkit's returns a boolean.
     */
    public void setSpawnLocation(int x, int y, int z){
        spawn = new Location(this, x, y, z);
    }
}
