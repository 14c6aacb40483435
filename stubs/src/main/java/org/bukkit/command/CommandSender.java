// Stand-in of Bukkit's CommandSender: whoever a message can be sent to.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
