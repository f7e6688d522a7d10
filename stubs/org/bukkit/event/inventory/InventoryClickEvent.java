// Stand-in for Spigot's menu click event; its view is the clicked menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends org.bukkit.event.Event {
    private final Player whoClicked;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() { return whoClicked; }
    public Inventory getView() { return whoClicked.getOpenInventory(); }
    public ItemStack getCurrentItem() { return currentItem; }
}
