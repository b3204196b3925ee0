/*
 * Heals a player by setting health and food to 20. With no argument the sender heals themselves,
 * which requires a player; with an argument the named online player is healed and both sides are
 * told. The staffchat.heal permission is checked first, for the console as well.
 */
package kilo.staffchat.commands;

import kilo.staffchat.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("staffchat.heal")){
            sender.sendMessage(CC.translate("&7(&e!&7) &cYou do not have permission."));
            return true;
        }
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(CC.translate("&7(&e!&7) &cYou are not player u gay."));
                return true;
            }else{
                Player player = (Player) sender;
                player.setHealth(20);
                player.setFoodLevel(20);
                player.sendMessage(CC.translate("&7(&e!&7) &6You have been healed."));

            }
        }else{
            // Only the first argument is used; Bukkit.getPlayer returns null when no online player
            // matches, and that case is reported back to the sender.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(CC.translate("&7(&e!&7) "+args[0]+" &cis not online!"));
            }else{
                target.setHealth(20);
                target.setFoodLevel(20);
                target.sendMessage(CC.translate("&7(&e!&7) &6You have been healed."));
                sender.sendMessage(CC.translate("&7(&e!&7) &6You healed " +target.getDisplayName() + "&6!"));
            }
        }
        return true;
    }
}
