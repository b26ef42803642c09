// Stand-in for a Minecraft server: enables the plug-in, then reads events from standard input.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private static final Map<String, Player> players = new HashMap<>();

    /**
     * Returns a new map per call here; Bukkit returns the server's single map.
     */
    public HelpMap getHelpMap() { return new HelpMap(); }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", description.get("name")));
        Bukkit.getPluginManager().enablePlugin(plugin);
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            handle(input.nextLine());
        }
    }

    public static void handle(String line) {
        String[] words = line.split(" ", 3);
        String name = words.length > 1 ? words[1] : "";
        Player player = players.computeIfAbsent(name, Player::new);
        switch (words[0]) {
            case "join" -> show(new PlayerJoinEvent(player, name + " joined the game"));
            case "quit" -> show(new PlayerQuitEvent(player, name + " left the game"));
            case "kick" -> show(new PlayerKickEvent(player, name + " left the game"));
            case "death" -> show(new PlayerDeathEvent(player, name + " died"));
            case "full" -> show(new PlayerLoginEvent(player, PlayerLoginEvent.Result.KICK_FULL, "The server is full!"));
            case "whitelist" -> show(new PlayerLoginEvent(player, PlayerLoginEvent.Result.KICK_WHITELIST, "You are not whitelisted"));
            case "op" -> player.setOp(true);
            case "cmd" -> {
                if (!Bukkit.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(player, words[2])).isCancelled()) {
                    System.out.println(name + " issued server command: " + words[2]);
                }
            }
            case "ping" -> {
                ServerListPingEvent ping = Bukkit.getPluginManager().callEvent(new ServerListPingEvent("A Minecraft Server", 20));
                System.out.println(ping.getMotd() + " (" + ping.getMaxPlayers() + " players)");
            }
        }
    }

    private static void show(PlayerEvent event) {
        // Prints "null" when a listener clears the message; Bukkit then sends nothing.
        System.out.println(Bukkit.getPluginManager().callEvent(event).getMessage());
    }
}
