// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
    /**
     * Lacks KICK_BANNED and KICK_OTHER, which Bukkit's Result has.
     */
    public enum Result { ALLOWED, KICK_FULL, KICK_WHITELIST }

    private final Result result;

    public PlayerLoginEvent(Player player, Result result, String message) {
        super(player, message);
        this.result = result;
    }

    public Result getResult() { return result; }
    public void setKickMessage(String message) { this.message = message; }
}
