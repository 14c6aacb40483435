// Stand-in of Bukkit's ChatColor: each colour is written as § and its hex digit.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    @Override
    public String toString(){
        return "\u00a7" + Integer.toHexString(ordinal());
    }
}
