/*
 * Replaces server messages with texts from the shared global.yml configuration. Each handler
 * checks a Messages.<name>.enable flag and, when it is set, puts the configured text into the
 * event. Player texts get <player> replaced and & colour codes translated. Commands are also
 * caught to turn reload into broadcast notices and to answer commands that have no help topic.
 */
package messageeditor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpTopic;

public class Listeners implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (Main.cfg.get().getBoolean("Messages.Join Message.enable")) {
            String msg = Main.cfg.get().getString("Messages.Join Message.text");
            // replaceAll reads <player> as a regular expression that matches itself literally;
            // e.g. "<player> died." for display name Alex gives "Alex died."
            msg = msg.replaceAll("<player>", event.getPlayer().getDisplayName());
            // & followed by a code, e.g. &c, becomes the section-sign form the client renders as
            // colour.
            msg = ChatColor.translateAlternateColorCodes('&', msg);
            event.setJoinMessage(msg);
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (Main.cfg.get().getBoolean("Messages.Death Message.enable")) {
            String msg = Main.cfg.get().getString("Messages.Death Message.text");
            msg = msg.replaceAll("<player>", event.getEntity().getDisplayName());
            msg = ChatColor.translateAlternateColorCodes('&', msg);
            event.setDeathMessage(msg);
        }
    }

    @EventHandler
    public void onKick(PlayerKickEvent event) {
        if (Main.cfg.get().getBoolean("Messages.Kick Message.enable")) {
            String msg = Main.cfg.get().getString("Messages.Kick Message.text");
            msg = msg.replaceAll("<player>", event.getPlayer().getDisplayName());
            msg = ChatColor.translateAlternateColorCodes('&', msg);
            event.setLeaveMessage(msg);
        }
    }

    @EventHandler
    public void onLogin(PlayerLoginEvent event) {
        // Only a full server or a whitelist refusal gets a custom text; the two results exclude
        // each other, so at most one branch sets the kick message.
        if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
            if (Main.cfg.get().getBoolean("Messages.Server full Message.enable")) {
                String msg = Main.cfg.get().getString("Messages.Server full Message.text");
                msg = msg.replaceAll("<player>", event.getPlayer().getDisplayName());
                msg = ChatColor.translateAlternateColorCodes('&', msg);
                event.setKickMessage(msg);
            }
        }
        if (event.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST) {
            if (Main.cfg.get().getBoolean("Messages.Whitelist Message.enable")) {
                String msg = Main.cfg.get().getString("Messages.Whitelist Message.text");
                msg = msg.replaceAll("<player>", event.getPlayer().getDisplayName());
                msg = ChatColor.translateAlternateColorCodes('&', msg);
                event.setKickMessage(msg);
            }
        }
    }

    @EventHandler
    public void serverListPing(ServerListPingEvent event) {
        if (Main.cfg.get().getBoolean("Messages.MOTD.enable")) {
            String msg = Main.cfg.get().getString("Messages.MOTD.text");
            // Unlike the player messages, the MOTD is used without & colour translation.
            event.setMotd(msg);
        }
        // The slot count shown in the server list is set on every ping, and no enable flag guards
        // it.
        int maxPlayer = Main.cfg.get().getInt("Messages.MaxPlayer.text");
        event.setMaxPlayers(maxPlayer);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        if (Main.cfg.get().getBoolean("Messages.Quit Message.enable")) {
            String msg = Main.cfg.get().getString("Messages.Quit Message.text");
            msg = msg.replaceAll("<player>", event.getPlayer().getDisplayName());
            msg = ChatColor.translateAlternateColorCodes('&', msg);
            event.setQuitMessage(msg);
        }
    }

    @EventHandler
    public void onReload(PlayerCommandPreprocessEvent event) {
        if (Main.cfg.get().getBoolean("Messages.Reload Message.enable")) {
            String msg = event.getMessage();
            // Only the bare commands match, ignoring case; with any argument, e.g. "/reload
            // confirm", the command passes through untouched.
            if (msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload")) {
                if (event.getPlayer().isOp()) {
                    // Cancelling stops the server's own reload command from running, so the
                    // Bukkit.reload below is the only reload.
                    event.setCancelled(true);
                    Bukkit.broadcastMessage(Main.cfg.get().getString("Messages.Reload Message.text"));
                    Bukkit.reload();
                    Bukkit.broadcastMessage(Main.cfg.get().getString("Messages.Reload Message.complete.text"));
                }
            }
        }
        if (Main.cfg.get().getBoolean("Messages.Unknown command Message.enable")){
            // Only the first space-separated word, slash included, is looked up; e.g. "/spawn
            // home" is checked as "/spawn".
            String msg = event.getMessage().split(" ")[0];
            HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
            // A command without a help topic counts as unknown: it is cancelled and the text goes
            // only to the sender.
            if (topic == null){
                event.setCancelled(true);
                event.getPlayer().sendMessage(Main.cfg.get().getString("Messages.Unknown command Message.text"));
            }
        }
    }
}
