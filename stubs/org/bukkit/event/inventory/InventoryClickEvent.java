// Stand-in for Spigot's menu click event; its view is the open menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends org.bukkit.event.Event {
    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() { return whoClicked; }
    /**
     * The view is the clicker's open inventory, null when none, not an InventoryView.
     */
    public Inventory getView() { return whoClicked.getOpenInventory(); }
    public Inventory getInventory() { return getView(); }
    public Inventory getClickedInventory() { return clickedInventory; }
    public ItemStack getCurrentItem() { return currentItem; }
}
