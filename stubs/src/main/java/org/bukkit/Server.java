// Stand-in for a Minecraft server and the Bukkit API's Server, not the real ones: it loads plug-ins
// from their plugin.yml and plays the console lines that the README lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final ConsoleCommandSender console;

    public Server(PrintStream out) {
        this.out = out;
        console = new ConsoleCommandSender(out);
        // Each new Server replaces the static one, unlike Bukkit.setServer, which refuses to set a
        // second.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        for (String jar : args) {
            URL url = new File(jar).toURI().toURL();
            server.load(new URLClassLoader(new URL[] {url}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> descriptor;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            descriptor = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) descriptor.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new Command(name.toString()));
        }
        Class<?> main = loader.loadClass((String) descriptor.get("main"));
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
    }

    public void handle(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = getPlayer(words[0]);
        if (words[0].isEmpty()) {
            return;
        } else if (words[0].startsWith("/")) {
            dispatch(console, words);
        } else if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(), new Player(words[1], List.of(words).subList(2, words.length), out));
        } else if (player == null) {
            console.sendMessage(words[0] + " is not online.");
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(player, Arrays.copyOfRange(words, 1, words.length));
        } else {
            chat(player, line.trim().substring(words[0].length()).trim());
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            // The executor's result is dropped and plugin.yml permissions are not checked, whereas
            // Bukkit tests the command's permission first and sends its usage text when the
            // executor returns false.
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void chat(Player player, String text) throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            broadcastMessage("<" + player.getDisplayName() + "> " + text);
        }
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public int broadcast(String message, String permission) {
        int count = 1;
        for (Player player : players.values()) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
                count++;
            }
        }
        console.sendMessage(message);
        return count;
    }

    public int broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
        return players.size() + 1;
    }
}
