/*
 * Keeps global.yml from the plugin's data folder as a YAML configuration that is shared through
 * Main; reload must run before get returns anything or save writes anything.
 */
package messageeditor;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class GlobalConfig {
    private Main main;
    public GlobalConfig(Main main) {
        this.main = main;
    }
    /**
     * Both fields stay null until the first reload, which sets the file once and replaces the
     * loaded configuration on every call.
     */
    private FileConfiguration globalConfig = null;
    private File globalConfigFile = null;

    public void reload() {
        if (globalConfigFile == null) {
            globalConfigFile = new File(main.getDataFolder(), "global.yml");
        }
        globalConfig = YamlConfiguration.loadConfiguration(this.globalConfigFile);
    }

    public FileConfiguration get() {
        return globalConfig;
    }
    public void save() {
        if ((globalConfig == null) || (globalConfigFile == null)) {
            return;
        }
        try {
            globalConfig.save(globalConfigFile);
        } catch (IOException ex) {
           System.out.println("Konfiguration konnte nicht nach " + globalConfigFile + " geschrieben werden.");
        }
    }
}
