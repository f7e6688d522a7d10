/*
 * Handles the main command: the sender must hold the permission node the config names, then only
 * the single argument reload, in any letter case, rereads the config; anything else gets usage.
 */
package me.zenteno.fontblocker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Main command: /fontblocker reload reloads config.yml from disk.
 */
public class Komenda implements CommandExecutor {

    FontBlocker plugin;
    public Komenda(FontBlocker plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(plugin.getConfig().getString("reload-permission"))) {
            sender.sendMessage(ChatColor.RED + "No permission!");
        } else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // The permission check reads getConfig on every call, so a node changed in the file
            // applies right after this.
            plugin.reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "[FontBlocker] Config reloaded!");
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /fontblocker reload"));
        }
        return true;
    }
}
