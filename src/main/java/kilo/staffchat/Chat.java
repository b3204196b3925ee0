/*
 * Routes each chat message. While the shared mute flag is off, players without the bypass
 * permission are told and their message is cancelled. Messages from players toggled into admin or
 * staff chat are then cancelled and rebroadcast only to holders of the matching see permission.
 */
package kilo.staffchat;

import kilo.staffchat.commands.AdminChat;
import kilo.staffchat.commands.MuteChat;
import kilo.staffchat.commands.StaffChat;
import kilo.staffchat.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener{

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        // The mute check does not return, so a cancelled message from a toggled player still
        // reaches the branches below.
        if (!MuteChat.chat) {
            if (!e.getPlayer().hasPermission("staffchat.chatbypass")) {
                e.getPlayer().sendMessage(CC.translate("&6&lChat is Disabled."));
                e.setCancelled(true);
            }
        }

        Player p = e.getPlayer();
        String msg = e.getMessage();
            // Admin chat is tested first, so a player in both lists speaks only in admin chat.
            if (AdminChat.players.contains(p)){
                e.setCancelled(true);
                // broadcast delivers only to holders of the given permission, so the speaker sees
                // their own line only if they hold it too.
                Bukkit.getServer().broadcast(CC.translate("&e[&cAC&e]")+p.getDisplayName()+CC.translate("&7: &c")+msg,"adminchat.see");
            }else if(StaffChat.players.contains(p)){
                e.setCancelled(true);
                Bukkit.getServer().broadcast(CC.translate("&e[&bSC&e]")+p.getDisplayName()+CC.translate("&7: &c")+msg,"staffchat.see");

            }
    }
    }
