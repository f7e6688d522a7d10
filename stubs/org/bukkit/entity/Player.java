// Stand-in for Spigot's Player: prints what it is shown.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
    private Inventory openInventory;

    public Player(String name, String... permissions) { super(name, permissions); }

    public Spigot spigot() { return new Spigot(); }

    public class Spigot {
        public void sendMessage(BaseComponent component) {
            Player.this.sendMessage(component.toLegacyText() + " " + component.getClickEvent() + " " + component.getHoverEvent());
        }
    }

    public Inventory getOpenInventory() { return openInventory; }

    /**
     * Unlike Bukkit, no open event is fired and no view is returned.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(getName() + " sees menu " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) System.out.println("  " + slot + ": " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName());
        }
    }

    /**
     * No close event is fired either.
     */
    public void closeInventory() {
        openInventory = null;
        System.out.println(getName() + " closed the menu");
    }
}
