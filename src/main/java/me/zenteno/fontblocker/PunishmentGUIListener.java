/*
 * Runs the command behind a clicked punishment-menu item, using the map OpenGUICommand built for
 * the clicking player.
 */
package me.zenteno.fontblocker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PunishmentGUIListener implements Listener {

    FontBlocker plugin;
    public PunishmentGUIListener(FontBlocker plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onGUIClick(InventoryClickEvent e) {
        // Null values, such as a missing title, a clicker with no stored map, or an empty slot,
        // raise NullPointerException, which is swallowed.
        try {
            // Any inventory with the configured title is treated as the menu, and all its clicks
            // are cancelled so items cannot be taken.
            if (e.getView().getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("title")))) {
                e.setCancelled(true);
                // Only clicks in the top inventory count, not the player's own inventory below it.
                if (e.getInventory().equals(e.getClickedInventory()) && FontBlocker.commandlines.get(e.getWhoClicked().getName()).containsKey(e.getCurrentItem().getType())) {
                    e.getWhoClicked().closeInventory();
                    // The command runs as the clicking player, so it needs that player's
                    // permissions.
                    Bukkit.dispatchCommand(e.getWhoClicked(), FontBlocker.commandlines.get(e.getWhoClicked().getName()).get(e.getCurrentItem().getType()));
                }
            }
        } catch (NullPointerException ignored) {}
    }
}
