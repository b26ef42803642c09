// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin {
    private File dataFolder;

    public abstract void onEnable();

    public File getDataFolder() { return dataFolder; }
    /**
     * Bukkit's JavaPlugin has no public setter for this.
     */
    public void setDataFolder(File dataFolder) { this.dataFolder = dataFolder; }
}
