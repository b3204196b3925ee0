/*
 * Toggles the shared chat-mute flag that the chat listener checks. The console toggles freely,
 * while players need staffchat.chatmute; each call flips the flag and reports the new state.
 */
package kilo.staffchat.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteChat implements CommandExecutor {

    /**
     * true means chat is open; volatile so the chat listener, which may run on another thread,
     * sees a toggle at once.
     */
    public static volatile boolean chat = true;

    @Override
    public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
        // Console senders skip the permission check entirely.
        if (!(s instanceof Player)) {
            if (chat) {
                chat = false;
                s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lChat is Disabled."));
            } else {
                chat = true;
                s.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lChat is Enabled."));
            }
        } else {
            Player p = (Player) s;
            if (!p.hasPermission("staffchat.chatmute")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lYou do not have permission for this."));
                return true;
            }
            if (chat) {
                chat = false;
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lChat is Disabled."));
            } else {
                chat = true;
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lChat is Enabled."));
            }
        }
        return true;
    }
}
