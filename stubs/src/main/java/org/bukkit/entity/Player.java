// Stand-in for the Bukkit API, not the real one: a player holds the permissions it joined with.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final List<String> permissions;

    public Player(String name, List<String> permissions, PrintStream out) {
        super(name, out);
        this.permissions = permissions;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public String getDisplayName() {
        return getName();
    }

    public void setHealth(double health) {
        out.println("[" + getName() + "] health " + health);
    }

    public void setFoodLevel(int food) {
        out.println("[" + getName() + "] food " + food);
    }
}
