/*
 * Blocks chat messages that contain characters whose code is above a configured threshold, unless
 * they are on a configured exception list. The listener reads every setting from the plugin config
 * on each message, so edits take effect after a config reload without re-registering. A blocked
 * message is cancelled and then, depending on the automatic-punishment settings, the sender is
 * warned and admins are notified, or a console command punishes the sender. Admin notifications
 * include a clickable line that runs the punishment GUI command for the sender's name, which links
 * this listener to OpenGUICommand.
 */
package me.zenteno.fontblocker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListeners implements Listener {

    FontBlocker plugin;
    public ChatListeners(FontBlocker plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        // Players holding the bypass permission skip every check below, so none of their messages
        // are scanned or cancelled.
        if(player.hasPermission(plugin.getConfig().getString("bypass-permission"))) return;
        // Default threshold; a configured id-passthrough replaces it only when it is above 300,
        // e.g. 1000 gives 1000 while 250 or a missing key (0) leaves 350.
        int id = 350;
        if(plugin.getConfig().getInt("id-passthrough")>300)id=plugin.getConfig().getInt("id-passthrough");
        String message = e.getMessage();
        for (int i = 0; i< message.length(); i++) {
            // charAt returns a UTF-16 code unit, so a character outside the Basic Multilingual
            // Plane is compared as its two surrogate halves, both far above the threshold.
            int c = message.charAt(i);
            // The char is boxed to a Character for contains, so exceptions match single
            // characters; a char with code 400 is blocked unless listed.
            if(c > id && !plugin.getConfig().getCharacterList("character-exceptions").contains(message.charAt(i))) {
                // Cancelling keeps the message from being broadcast to other players.
                e.setCancelled(true);
                if(plugin.getConfig().getBoolean("automatic-punishment.enabled")) {
                    // In silent mode the sender only gets the silent message and no console
                    // command is run.
                    if(plugin.getConfig().getBoolean("automatic-punishment.silent.enabled")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("automatic-punishment.silent.message")));
                        if(plugin.getConfig().getBoolean("automatic-punishment.silent.notify-admins")) {
                            for(Player online : Bukkit.getOnlinePlayers()) {
                                if (online.hasPermission(plugin.getConfig().getString("notification-permission"))) {
                                    online.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("notification-format").replace("<name>", player.getName()).replace("<message>", message)));
                                    // The click runs "FBOpenPunishmentGUI <sender>" as the
                                    // clicking admin, which opens the punishment GUI aimed at this
                                    // sender.
                                    FBUtils.sendClickableMessage(online, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("clickable-message-format")), "FBOpenPunishmentGUI " + player.getName(), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("clickable-message-hover-text")));
                                }
                            }
                        }
                    } else {
                        String command = plugin.getConfig().getString("automatic-punishment.command");
                        if(plugin.getConfig().getBoolean("automatic-punishment.send-notifications.admins")) {
                            for(Player online : Bukkit.getOnlinePlayers()) {
                                if (online.hasPermission(plugin.getConfig().getString("notification-permission"))) {
                                    online.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("notification-format").replace("<name>", player.getName()).replace("<message>", message)));
                                    FBUtils.sendClickableMessage(online, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("clickable-message-format")), "FBOpenPunishmentGUI " + player.getName(), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("clickable-message-hover-text")));
                                }
                            }
                        }
                        if(plugin.getConfig().getBoolean("automatic-punishment.send-notifications.players")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("player-message")));
                        }
                        // The chat event fires off the main server thread, and Bukkit requires
                        // commands to be dispatched on it, so the punishment is scheduled for the
                        // next tick.
                        Bukkit.getScheduler().runTask(plugin, new Runnable() {
                            @Override
                            public void run() {
                            // The <name> placeholder is replaced with the sender's name before the
                            // console runs the command.
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("automatic-punishment.command").replace("<name>", player.getName()));

                            }
                        });
                    }
                } else {
                    // With automatic punishment off, the warning to the sender and the admin
                    // notifications have no toggle and are always sent.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("player-message")));
                    for(Player online : Bukkit.getOnlinePlayers()) {
                        if (online.hasPermission(plugin.getConfig().getString("notification-permission"))) {
                            online.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("notification-format").replace("<name>", player.getName()).replace("<message>", message)));
                            FBUtils.sendClickableMessage(online, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("clickable-message-format")), "FBOpenPunishmentGUI " + player.getName(), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("clickable-message-hover-text")));
                        }
                    }
                }
                // Logging applies to every branch above, including silent mode.
                if(plugin.getConfig().getBoolean("console-log")) {
                    Bukkit.getLogger().info("[FontBlocker] Player " + player.getName() + " is using prohibited font! Message: " + message);
                }
                // Stops at the first blocked character so the punishment and notifications happen
                // once per message, not once per character.
                break;
            }
        }
        return;
    }
}
