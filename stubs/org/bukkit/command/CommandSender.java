// Stand-in for Spigot's CommandSender; the console has every permission.
package org.bukkit.command;

import java.util.Arrays;
import org.bukkit.Bukkit;

public class CommandSender {
    private final String name;
    private final String[] permissions;

    public CommandSender(String name, String... permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return name; }
    /**
     * Exact names only; Bukkit also applies permission defaults and children.
     */
    public boolean hasPermission(String permission) { return this == Bukkit.getConsoleSender() || Arrays.asList(permissions).contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
