/*
 * Plugin entry point that wires the chat filter, the punishment GUI click handler and both
 * commands to the server on enable. The static commandlines map is the state shared between
 * OpenGUICommand, which fills it, and PunishmentGUIListener, which reads it.
 */
package me.zenteno.fontblocker;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public final class FontBlocker extends JavaPlugin {

    /**
     * Maps each player's name to the item types of their last punishment GUI, each with its
     * ready-made command line.
     */
    public static HashMap<String, HashMap<Material, String>> commandlines = new HashMap<>();

    @Override
    public void onEnable() {
        Bukkit.getLogger().info("+ + + + + + + + + + + + + + + + + + + + + + +");
        Bukkit.getLogger().info("+ Thanks for using FontBlocker! Started up. +");
        Bukkit.getLogger().info("+       FontBlocker made by plugindev       +");
        Bukkit.getLogger().info("+ + + + + + + + + + + + + + + + + + + + + + +");

        // Both listeners get this instance so they can read the live config.
        getServer().getPluginManager().registerEvents(new ChatListeners(this), this);
        getServer().getPluginManager().registerEvents(new PunishmentGUIListener(this), this);

        getCommand("fontblocker").setExecutor(new Komenda(this));
        getCommand("FBOpenPunishmentGUI").setExecutor(new OpenGUICommand(this));

        // copyDefaults merges bundled defaults into the loaded config, and saveDefaultConfig
        // writes config.yml only if none exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info("Shutting down FontBlocker...");
    }
}
