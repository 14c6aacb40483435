// Stand-in of Bukkit's Event.
package org.bukkit.event;

public class Event {
    public enum Type { PLAYER_JOIN, PLAYER_RESPAWN }
    public enum Priority { Monitor }
}
