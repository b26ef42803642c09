/*
 * Starts the plugin by creating the shared configuration holder and registering the event
 * listeners. On first run it writes global.yml with default texts, and on every enable it then
 * loads the file.
 */
package messageeditor;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Static so the listeners can reach the configuration without holding the plugin; each enable
     * replaces it.
     */
    public static GlobalConfig cfg;
    @Override
    public void onEnable() {
        cfg = new GlobalConfig(this);

        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Listeners(), this);

        if (!new File(getDataFolder(), "global.yml").exists()) {//Wenn die Datei "global.yml" nicht existiert...
            // This first reload sets the file path and loads an empty configuration; without it,
            // get would return null and save would do nothing.
            cfg.reload();
            cfg.get().set("Messages.Join Message.text", "[Message Manager] <player> has joined the game.");
            // Every enable flag defaults to false, so until the file is edited each event keeps
            // the server's own text.
            cfg.get().set("Messages.Join Message.enable", false);
            cfg.get().set("Messages.Death Message.text", "[Message Manager] <player> died.");
            cfg.get().set("Messages.Death Message.enable", false);
            cfg.get().set("Messages.Quit Message.text", "[Message Manager] <player> has left the game.");
            cfg.get().set("Messages.Quit Message.enable", false);
            cfg.get().set("Messages.Kick Message.text", "[Message Manager] <player> was kicked.");
            cfg.get().set("Messages.Kick Message.enable", false);
            cfg.get().set("Messages.Server full Message.text", "[Message Manager] The server is full.");
            cfg.get().set("Messages.Server full Message.enable", false);
            cfg.get().set("Messages.Whitelist Message.text", "[Message Manager] The whitelist is enabled on this server.");
            cfg.get().set("Messages.Whitelist Message.enable", false);
            cfg.get().set("Messages.Reload Message.text", "[Message Manager] The server will be reloaded.");
            cfg.get().set("Messages.Reload Message.complete.text", "[Message Manager] The server was reloaded.");
            cfg.get().set("Messages.Reload Message.enable", false);
            cfg.get().set("Messages.Unknown command Message.text", "[Message Manager] This command does not exist.");
            cfg.get().set("Messages.Unknown command Message.enable", false);
            cfg.get().set("Messages.MOTD.text", "[Message Manager] A Minecraft Server.");
            cfg.get().set("Messages.MOTD.enable", false);
            // Stored as a number for getInt in the ping listener, which applies it regardless of
            // any flag.
            cfg.get().set("Messages.MaxPlayer.text", 24);
            cfg.save();
        }
        // Runs whether or not defaults were just written, so values edited by hand in the file
        // take effect on enable.
        cfg.reload(); //lade die Datei neu
    }
}
