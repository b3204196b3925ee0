/*
 * Enables the plugin by binding five command names to their executors and then registering the
 * chat listener.
 */
package kilo.staffchat;

import kilo.staffchat.commands.AdminChat;
import kilo.staffchat.commands.ClearChat;
import kilo.staffchat.commands.HealCommand;
import kilo.staffchat.commands.MuteChat;
import kilo.staffchat.commands.StaffChat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        registerCommands();
        registerEvents();
    }

    public void registerCommands(){
        // getCommand returns null for a name the plugin does not declare, so each name here must
        // be declared or enabling fails with a NullPointerException.
        getCommand("sc").setExecutor(new StaffChat(this));
        getCommand("ac").setExecutor(new AdminChat(this));
        getCommand("mc").setExecutor(new MuteChat());
        getCommand("cc").setExecutor(new ClearChat());
        getCommand("heal").setExecutor(new HealCommand());
    }

    public void registerEvents() {
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new Chat(), this);
    }
}
