/*
 * Tests the MessageEditor plug-in end to end: setup enables it once, switches every flag in the
 * global.yml it wrote on and reloads, then each test feeds event lines to Server.handle and
 * compares what was printed.
 */
package messageeditor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.*;

public class MainTest {
    static Path file = Path.of("target/plugins/MessageEditor/global.yml");
    /**
     * Receives everything printed once setup redirects System.out; run empties it before each line
     * so that only that event's output is returned.
     */
    static ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Keeps the file as first written, before the switch-on edit, so the count test does not
     * depend on test order.
     */
    static String written;

    @BeforeClass
    public static void enableAndSwitchAllOn() throws Exception {
        Files.deleteIfExists(file);
        System.setOut(new PrintStream(output));
        Main main = new Main();
        main.setDataFolder(file.getParent().toFile());
        Bukkit.getPluginManager().enablePlugin(main);
        written = Files.readString(file);
        // Turns every false in the file into true and strips the prefix, which the expected
        // messages below leave out.
        Files.writeString(file, written.replace("false", "true").replace("[Message Manager] ", ""));
        Bukkit.reload();
    }

    static String run(String line) {
        output.reset();
        Server.handle(line);
        return output.toString();
    }

    @Test
    public void firstStartWritesEveryMessageSwitchedOff() {
        // Ten parts from split means nine "enable: false" entries, given that text follows the
        // last one.
        assertEquals(10, written.split("enable: false").length);
    }

    @Test
    public void playerMessages() {
        Main.cfg.get().set("Messages.Join Message.text", "&a<player>");
        assertEquals("\u00a7aSteve\n", run("join Steve"));
        assertEquals("Steve has left the game.\n", run("quit Steve"));
        assertEquals("Steve was kicked.\n", run("kick Steve"));
        assertEquals("Steve died.\n", run("death Steve"));
        Main.cfg.get().set("Messages.Death Message.enable", false);
        // With the death message switched off, the event's own text, without the full stop, comes
        // through.
        assertEquals("Steve died\n", run("death Steve"));
    }

    @Test
    public void refusedLogin() {
        assertEquals("The server is full.\n", run("full Steve"));
        assertEquals("The whitelist is enabled on this server.\n", run("whitelist Steve"));
        Main.cfg.get().set("Messages.Whitelist Message.enable", false);
        assertEquals("You are not whitelisted\n", run("whitelist Steve"));
    }

    @Test
    public void serverList() {
        assertEquals("A Minecraft Server. (24 players)\n", run("ping"));
    }

    @Test
    public void reloadByOperatorOnly() {
        assertEquals("Alex issued server command: /rl\n", run("cmd Alex /rl"));
        run("op Steve");
        // The expected broadcast ignores this in-memory edit; the completion text comes from the
        // configuration as reloaded.
        Main.cfg.get().set("Messages.Reload Message.complete.text", "not read anew");
        assertEquals("[broadcast] The server will be reloaded.\n[broadcast] The server was reloaded.\n", run("cmd Steve /reload"));
    }

    @Test
    public void unknownCommand() {
        assertEquals("Steve issued server command: /help 2\n", run("cmd Steve /help 2"));
        assertEquals("[to Steve] This command does not exist.\n", run("cmd Steve /nosuch"));
    }
}
