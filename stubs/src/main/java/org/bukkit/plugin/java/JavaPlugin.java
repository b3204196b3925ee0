// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    /** The command of that name declared in plugin.yml, or null. */
    public Command getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }
}
