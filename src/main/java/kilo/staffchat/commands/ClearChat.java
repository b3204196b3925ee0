/*
 * Handles the clear-chat command: a sender with staffchat.clearchat makes every online player
 * receive 100 empty lines, then one broadcast tells all players and the console; others get only a
 * refusal.
 */
package kilo.staffchat.commands;

import kilo.staffchat.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Clears the chat of every online player, then tells everyone it was cleared.
 */
public class ClearChat implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
        if (!s.hasPermission("staffchat.clearchat")) {
            s.sendMessage(CC.translate("&c&lYou do not have permission for this."));
            return true;
        }
        // Blank lines go to players only, all 100 for one player before the next.
        for (Player p : Bukkit.getOnlinePlayers()) {
            for (int i = 0; i < 100; i++) {
                p.sendMessage("");
            }
        }
        Bukkit.broadcastMessage(CC.translate("&6&lChat has been cleared."));
        return true;
    }
}
