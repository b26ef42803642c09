// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public class Player {
    private final String name;
    private boolean op;

    public Player(String name) { this.name = name; }
    public String getDisplayName() { return name; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
