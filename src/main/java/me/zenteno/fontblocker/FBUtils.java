package me.zenteno.fontblocker;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;
import org.bukkit.entity.Player;

/**
 * Chat helpers for the listeners.
 */
public class FBUtils {

    /** Sends text that runs /command when clicked and shows hoverText when hovered. */
    public static void sendClickableMessage(Player player, String text, String command, String hoverText) {
        TextComponent message = new TextComponent(text);
        // Pass the command without its slash; one is added here, so "kick" runs /kick but "/kick"
        // would send "//kick".
        message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/" + command));
        message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(hoverText)));
        player.spigot().sendMessage(message);
    }
}
