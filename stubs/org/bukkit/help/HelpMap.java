// Stand-in for Bukkit's HelpMap.
package org.bukkit.help;

public class HelpMap {
    public HelpTopic getHelpTopic(String topicName) {
        // Only three fixed topics here; Bukkit covers registered commands.
        return topicName.matches("/(help|reload|rl)") ? new HelpTopic() : null;
    }
}
