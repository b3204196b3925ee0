/*
 * Toggles a player's admin chat mode by adding them to or removing them from a static shared list
 * that the chat listener reads to redirect their messages. Only players with adminchat.use can
 * toggle, and any argument just prints usage.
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

public class AdminChat implements CommandExecutor {

    public final Main plugin;

    public AdminChat(Main plugin) {
        this.plugin = plugin;
    }

    public Main getPlugin() {
        return plugin;
    }

    /**
     * Static and synchronized because commands write it while the chat listener, which may run off
     * the main thread, reads it; membership is decided by Player equality.
     */
    public static List<Player> players = Collections.synchronizedList(new ArrayList<>());

    /**
     * Must stay declared above the message fields, which read it during field initialization.
     */
    String Prefix = ChatColor.translateAlternateColorCodes('&', "&e[&cAC] ");

    String Enabled = ChatColor.translateAlternateColorCodes('&', Prefix + "&cAdmin Chat has been &eEnabled.");
    String Disabled = ChatColor.translateAlternateColorCodes('&', Prefix + "&cAdmin chat has been &eDisabled");
    String NoPerm = ChatColor.translateAlternateColorCodes('&', Prefix + "&cYou do not have permission to use this command.");

    public String getPrefix() {
        return Prefix;
    }

    public String getEnabled() {
        return Enabled;
    }

    public String getDisabled() {
        return Disabled;
    }

    public String getNoPerm() {
        return NoPerm;
    }


    @Override
    public boolean onCommand(final CommandSender s, final Command command, final String label, final String[] args) {
        if (!(s instanceof Player)) {
            s.sendMessage("You must be a player to use this command");
            return true;
        }

        final Player p = (Player) s;

        if (!p.hasPermission("adminchat.use")) {
            p.sendMessage(ChatColor.RED + "No Permission");
            return true;
        }

        // With no arguments each call flips membership: an absent player is added and told it is
        // enabled, a present one is removed and told it is disabled.
        if (args.length == 0) {
            if (players.contains(p)) {
                players.remove(p);
                p.sendMessage(Disabled);
            } else{
                players.add(p);
                p.sendMessage(Enabled);
            }
        }else {
            p.sendMessage(CC.translate("&cUsage: /ac"));

            }
        return true;
    }
}
