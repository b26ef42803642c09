// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
    private static final Server server = new Server();
    private static final PluginManager pluginManager = new PluginManager();

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }
    /**
     * Re-enables the same instances here; Bukkit disables and reloads plug-ins.
     */
    public static void reload() { pluginManager.reload(); }
}
