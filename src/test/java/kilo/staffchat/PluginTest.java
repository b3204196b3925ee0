/*
 * Runs the plug-in end to end on the stub Server: tests feed console lines such as "join alice
 * perm", "alice /sc" or "alice hi" and compare the printed "[name] message" lines. start() resets
 * the plug-in's static state and builds a server from plugin.yml on the test class path, and run()
 * returns only the output of its own lines.
 */
package kilo.staffchat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import kilo.staffchat.commands.AdminChat;
import kilo.staffchat.commands.MuteChat;
import kilo.staffchat.commands.StaffChat;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each job, as console lines to the stand-in server that loads the plug-in from plugin.yml. */
class PluginTest {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // These fields are static and outlive each test; chat = true is the enabled state, so the
        // first /mc disables it.
        MuteChat.chat = true;
        StaffChat.players.clear();
        AdminChat.players.clear();
        // The constructor installs this server as Bukkit's static one, so the plug-in's Bukkit
        // calls reach it.
        server = new Server(new PrintStream(buffer, true, "UTF-8"));
        server.load(getClass().getClassLoader());
    }

    /** What the lines print, colour codes removed. */
    private String run(String... lines) throws Exception {
        buffer.reset();
        for (String line : lines) {
            server.handle(line);
        }
        // Removes each section sign with the next character, so "§6§lChat has been cleared."
        // becomes "Chat has been cleared.".
        return buffer.toString("UTF-8").replaceAll("\u00a7.", "");
    }

    @Test
    void startRegistersAllFiveCommands() throws Exception {
        for (String label : new String[] {"/sc", "/ac", "/mc", "/cc", "/heal"}) {
            String out = run(label);
            // Either "Unknown command." or no output at all counts as a missing command.
            assertFalse(out.isEmpty() || out.contains("Unknown command."), label);
        }
    }

    @ParameterizedTest
    @CsvSource({"sc, staffchat.use, Staff", "ac, adminchat.use, Admin"})
    void channelCommandToggles(String label, String permission, String channel) throws Exception {
        run("join alice " + permission, "join bob");
        String prefix = "[alice] [" + label.toUpperCase() + "] " + channel;
        assertEquals(prefix + " Chat has been Enabled.\n", run("alice /" + label));
        assertEquals(prefix + " chat has been Disabled\n", run("alice /" + label));
        assertEquals("[console] You must be a player to use this command\n", run("/" + label));
        assertEquals("[bob] No Permission\n", run("bob /" + label));
        assertEquals("[alice] Usage: /" + label + "\n", run("alice /" + label + " on"));
    }

    @Test
    void staffChatReachesOnlyStaff() throws Exception {
        run("join alice staffchat.use staffchat.see", "join bob", "alice /sc");
        // bob lacks staffchat.see and gets nothing, and no plain "<alice> hi" follows, so the
        // normal chat line is cancelled.
        assertEquals("[alice] [SC]alice: hi\n[console] [SC]alice: hi\n", run("alice hi"));
    }

    @Test
    void adminChatWinsOverStaffChat() throws Exception {
        run("join alice staffchat.use adminchat.use adminchat.see", "join bob staffchat.see", "alice /sc", "alice /ac");
        assertEquals("[alice] [AC]alice: hi\n[console] [AC]alice: hi\n", run("alice hi"));
    }

    @Test
    void muteChatTogglesWithPermission() throws Exception {
        run("join alice staffchat.chatmute", "join bob");
        assertEquals("[bob] You do not have permission for this.\n", run("bob /mc"));
        // The console holds every permission, so its /mc succeeds, and alice's second toggle
        // re-enables chat.
        assertEquals("[console] Chat is Disabled.\n", run("/mc"));
        assertEquals("[alice] Chat is Enabled.\n", run("alice /mc"));
    }

    @Test
    void mutedChatStopsAllButBypassAndChannels() throws Exception {
        run("join alice staffchat.use staffchat.see", "join bob", "join carol staffchat.chatbypass", "alice /sc", "/mc");
        assertEquals("[bob] Chat is Disabled.\n", run("bob hi"));
        assertTrue(run("carol hi").contains("[bob] <carol> hi"));
        assertTrue(run("alice hi").contains("[alice] [SC]alice: hi"));
    }

    @Test
    void clearChatSendsEmptyLinesThenTellsAll() throws Exception {
        run("join alice staffchat.clearchat", "join bob");
        String cleared = "[alice] Chat has been cleared.\n[bob] Chat has been cleared.\n[console] Chat has been cleared.\n";
        // Players print in join order, since the server keeps them in a LinkedHashMap: 100 blank
        // "[alice] " lines, then 100 "[bob] " lines, then the broadcast.
        assertEquals("[alice] \n".repeat(100) + "[bob] \n".repeat(100) + cleared, run("alice /cc"));
        assertEquals("[bob] You do not have permission for this.\n", run("bob /cc"));
    }

    @Test
    void healHealsSenderOrNamedPlayer() throws Exception {
        run("join alice staffchat.heal", "join bob");
        // The stub Player prints setHealth and setFoodLevel, showing health 20.0 and food 20
        // before the message.
        assertEquals("[alice] health 20.0\n[alice] food 20\n[alice] (!) You have been healed.\n", run("alice /heal"));
        assertEquals("[bob] health 20.0\n[bob] food 20\n[bob] (!) You have been healed.\n[console] (!) You healed bob!\n",
                run("/heal bob"));
        assertEquals("[alice] (!) carol is not online!\n", run("alice /heal carol"));
        assertEquals("[console] (!) You are not player u gay.\n", run("/heal"));
        assertEquals("[bob] (!) You do not have permission.\n", run("bob /heal alice"));
    }

    @Test
    void plainChatIsLeftToTheServer() throws Exception {
        run("join alice", "join bob");
        // With no channel on and chat unmuted, the plain line reaches every player and the
        // console.
        assertEquals("[alice] <bob> hi\n[bob] <bob> hi\n[console] <bob> hi\n", run("bob hi"));
    }
}
