// Stand-in for Spigot's Bukkit: the server's state.
package org.bukkit;

import java.util.*;
import java.util.logging.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static final List<Player> players = new ArrayList<>();
    public static final Map<String, Command> commands = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final CommandSender console = new CommandSender("console");
    private static final Logger logger = Logger.getLogger("Minecraft");
    static {
        logger.setUseParentHandlers(false);
        logger.addHandler(new StreamHandler() {
            public void publish(LogRecord record) { System.out.println(record.getMessage()); }
        });
    }

    public static Logger getLogger() { return logger; }
    public static List<Player> getOnlinePlayers() { return players; }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static CommandSender getConsoleSender() { return console; }
    /**
     * Owner is ignored and size unchecked; Spigot requires a multiple of nine.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        // An unknown command is echoed as run and returns false; Spigot tells the sender it is
        // unknown.
        if (command == null) System.out.println(sender.getName() + " ran /" + commandLine);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
