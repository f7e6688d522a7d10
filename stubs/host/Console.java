// Stand-in for the Minecraft server: enables the plugin, then reads console lines (see README).
package host;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        plugin.onDisable();
    }

    public static JavaPlugin start(File plugins) throws Exception {
        Map<?, ?> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        Bukkit.players.clear();
        Bukkit.getPluginManager().listeners.clear();
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) Bukkit.commands.put(name.toString().toLowerCase(), new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.dataFolder = new File(plugins, (String) yml.get("name"));
        plugin.onEnable();
        return plugin;
    }

    public static void run(String line) {
        String[] words = line.split(" ", 3);
        Player player = null;
        for (Player online : Bukkit.players) if (online.getName().equals(words[1])) player = online;
        if (words[0].equals("join")) {
            Bukkit.players.add(new Player(words[1], words.length > 2 ? words[2].split(" ") : new String[0]));
        } else if (words[0].equals("chat")) {
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, words[2]);
            Bukkit.getPluginManager().callEvent(chat);
            // Chat goes to every player as <name> message, ignoring the event's format and
            // recipients that Bukkit uses.
            if (!chat.isCancelled()) for (Player online : Bukkit.players) online.sendMessage("<" + words[1] + "> " + words[2]);
        } else if (words[0].equals("cmd")) {
            Bukkit.dispatchCommand(words[1].equals("console") ? Bukkit.getConsoleSender() : player, words[2]);
        } else if (words[0].equals("click")) {
            boolean own = !words[2].matches("\\d+");
            Inventory clicked = own ? new Inventory(36, "") : player.getOpenInventory();
            ItemStack item = own ? new ItemStack(Material.matchMaterial(words[2]), 1) : clicked.getItem(Integer.parseInt(words[2]));
            InventoryClickEvent click = new InventoryClickEvent(player, clicked, item);
            Bukkit.getPluginManager().callEvent(click);
            if (!click.isCancelled()) System.out.println(words[1] + " took " + item.getType());
        } else System.out.println("unknown: " + line);
        // Scheduled tasks run right after each line, including ones they add, rather than on a
        // later server tick.
        List<Runnable> tasks = Bukkit.getScheduler().tasks;
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }
}
