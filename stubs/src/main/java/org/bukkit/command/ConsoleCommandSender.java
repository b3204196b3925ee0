// Stand-in for the Bukkit API, not the real one: the console holds every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender(PrintStream out) {
        super("console", out);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
