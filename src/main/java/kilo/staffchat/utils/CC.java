package kilo.staffchat.utils;

import org.bukkit.ChatColor;

/**
 * Turns & colour codes into the colours the chat shows.
 */
public class CC {
    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
