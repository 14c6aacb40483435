// Stand-in of the Permissions handler: it reads plugins/Permissions/users.txt.
package com.nijiko.permissions;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.bukkit.entity.Player;

public class PermissionHandler {
    /**
     * Exact per-name nodes only; the real plug-in also resolves groups.
     */
    public boolean has(Player player, String node){
        try{
            for(String line : Files.readAllLines(Paths.get("plugins/Permissions/users.txt"))){
                if(line.startsWith(player.getName()+"=") && Arrays.asList(line.substring(line.indexOf('=')+1).split(",")).contains(node)){
                    return true;
                }
            }
        }
        catch (Exception e){
            System.out.println(e);
        }
        return false;
    }
}
