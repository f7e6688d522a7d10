/*
 * Opens a chest-style punishment menu for the player running the command, built from the config
 * and aimed at the player named in the single argument. Each configured item is placed in its
 * slot, and its command, with <name> replaced by that argument, is stored in
 * FontBlocker.commandlines under the runner's name, keyed by item type. PunishmentGUIListener
 * later looks up that map when the runner clicks an item.
 */
package me.zenteno.fontblocker;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OpenGUICommand implements CommandExecutor {

    FontBlocker plugin;
    public OpenGUICommand(FontBlocker plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission(plugin.getConfig().getString("open-punishment-gui-permission"))) {
                player.sendMessage(ChatColor.RED + "No permission!");
            } else {
                if (args.length != 1) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUsage: /FBOpenPunishmentGUI <player>"));
                } else {
                    // A fresh map per open drops command lines left over from an earlier target.
                    FontBlocker.commandlines.put(player.getName(), new HashMap<>());
                    // Size is rows times 9, e.g. rows 3 gives 27 slots.
                    Inventory i = Bukkit.createInventory(null, 9 * (plugin.getConfig().getInt("rows")), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("title")));
                    ItemStack g = new ItemStack(Material.matchMaterial(plugin.getConfig().getString("fill-item")), 1);
                    ItemMeta gM = g.getItemMeta();
                    // A single-space name gives the filler items an effectively blank tooltip.
                    gM.setDisplayName(" ");
                    g.setItemMeta(gM);
                    // Every slot gets the filler first; configured items later overwrite their own
                    // slots.
                    for(int x = 0; x < (9 * (plugin.getConfig().getInt("rows"))); x++) {
                        i.setItem(x, g);
                    }
                    plugin.getConfig().getConfigurationSection("punishment-gui").getKeys(false).forEach(key -> {
                        String itemType = plugin.getConfig().getString("punishment-gui."+key+".type");
                        // An entry without a command throws on replace and is skipped for the map,
                        // but its item is still shown, so clicking it does nothing.
                        try {
                            String commandline = plugin.getConfig().getString("punishment-gui."+key+".command").replace("<name>", args[0]);
                            // Keyed by item type, so two entries of the same type keep only the
                            // later command.
                            FontBlocker.commandlines.get(player.getName()).put(Material.matchMaterial(itemType), commandline);
                        } catch (NullPointerException npe) {
                        }
                        String displayName = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("punishment-gui."+key+".name").replace("<name>", args[0]));
                        int amount = plugin.getConfig().getInt("punishment-gui."+key+".amount");
                        int slot = plugin.getConfig().getInt("punishment-gui."+key+".slot");
                        ItemStack i2 = new ItemStack(Material.matchMaterial(itemType), amount);
                        ItemMeta iM2 = i2.getItemMeta();
                        iM2.setDisplayName(displayName);
                        i2.setItemMeta(iM2);
                        i.setItem(slot, i2);
                    });
                    player.openInventory(i);
                }
            }
        } else Bukkit.getLogger().info("[FontBlocker] Only an player can open punishment menu!");
        // Returning true stops Bukkit from printing the command's usage text.
        return true;
    }
}
