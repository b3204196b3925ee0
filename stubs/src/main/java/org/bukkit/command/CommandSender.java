// Stand-in for the Bukkit API, not the real one: each message received prints as [NAME] MESSAGE.
package org.bukkit.command;

import java.io.PrintStream;

public abstract class CommandSender {

    private final String name;
    protected final PrintStream out;

    protected CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public abstract boolean hasPermission(String permission);
}
