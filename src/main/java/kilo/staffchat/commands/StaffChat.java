/*
 * Toggles staff chat mode the same way as admin chat. A player with staffchat.use is added to or
 * removed from a static shared list that the chat listener reads, and any argument prints usage.
 */
package kilo.staffchat.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kilo.staffchat.Main;
import kilo.staffchat.utils.CC;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {

    public final Main plugin;

    public StaffChat(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Synchronized because command calls write it while the chat listener, possibly off the main
     * thread, reads it; membership is decided by Player equality.
     */
    public static List<Player> players = Collections.synchronizedList(new ArrayList<>());

    /**
     * Declared before the message fields that concatenate it during initialization.
     */
    String Prefix = ChatColor.translateAlternateColorCodes('&', "&e[&6SC&e] &6");

    String Enabled = ChatColor.translateAlternateColorCodes('&', Prefix + "&cStaff Chat has been &eEnabled.");
    String Disabled = ChatColor.translateAlternateColorCodes('&', Prefix + "&cStaff chat has been &eDisabled");
    String NoPerm = ChatColor.translateAlternateColorCodes('&', Prefix + "&cYou do not have permission to use this command.");

    @Override
    public boolean onCommand(final CommandSender s, final Command command, final String label, final String[] args) {
        // getName is the registered command name, not the label typed, so aliases still pass; any
        // other command bound to this executor returns true and does nothing.
        if (!command.getName().equalsIgnoreCase("sc")) {
            return true;
        }

        if (!(s instanceof Player)) {
            s.sendMessage("You must be a player to use this command");
            return true;
        }

        final Player p = (Player) s;

        if (!p.hasPermission("staffchat.use")) {
            s.sendMessage(ChatColor.RED + "No Permission");
            return true;
        }

        // Each call without arguments flips membership and reports the new state.
        if (args.length == 0) {
            if (players.contains(p)) {
                players.remove(p);
                p.sendMessage(Disabled);
            } else{
                players.add(p);
                p.sendMessage(Enabled);
            }
        }else {
            p.sendMessage(CC.translate("&cUsage: /sc"));

        }
        return true;
    }
}
