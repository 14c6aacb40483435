// Stand-in of Bukkit's Location.
package org.bukkit;

/**
 * Unlike Bukkit's Location, this keeps no pitch and has no coordinate setters.
 */
public class Location {
    private final World world;
    private final double x, y, z;
    private float yaw;

    public Location(World world, double x, double y, double z){
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public World getWorld(){
        return world;
    }
    public double getX(){
        return x;
    }
    public double getY(){
        return y;
    }
    public double getZ(){
        return z;
    }
    public float getYaw(){
        return yaw;
    }
    public void setYaw(float yaw){
        this.yaw = yaw;
    }
    @Override
    public Location clone(){
        Location copy = new Location(world, x, y, z);
        copy.yaw = yaw;
        return copy;
    }
    @Override
    public String toString(){
        return world.getName()+" "+x+" "+y+" "+z+" "+yaw;
    }
}
