// Stand-in for the Paper server and its plug-in manager: a sign, Steve in front of it, the console.
package org.bukkit;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.stream.Collectors;

public final class Server {
    private static final List<Listener> listeners = new ArrayList<>();
    private static boolean protection;
    private final Commands commands = new Commands(Commands.literal(""));
    private final Block block = new Block(new Location(0, 64, 0), new Component[2][4]);
    private final Player steve;

    public Server(String... permissions) throws Exception {
        listeners.clear();
        protection = false;
        for (Component[] side : block.lines()) Arrays.fill(side, Component.empty());
        steve = new Player("Steve", List.of(permissions)::contains, block, new Location(0, 64, 2));
        Properties pluginYml = new Properties();
        pluginYml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(pluginYml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.enable(this, commands);
    }

    /**
     * Returns the server itself rather than a separate plugin manager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored, where Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Every handler method gets every event, whatever its parameter type, and the result reflects
     * only the protect switch, unlike Bukkit, which matches handlers by event type and reports the
     * event's own cancelled state.
     */
    public static boolean callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                try {
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event); // the one event there is
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return !protection;
    }

    /** Handles one console line, then prints both sides of the sign. */
    public void console(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        if (words[0].equals("tab")) {
            commands.root().suggest(new CommandSourceStack(steve), rest.substring(1)).forEach(text -> System.out.println("[Steve] completion: " + text));
        } else if (words[0].equals("tp")) {
            double[] xyz = Arrays.stream(rest.split(" ")).mapToDouble(Double::parseDouble).toArray();
            steve.teleport(new Location(xyz[0], xyz[1], xyz[2]));
        } else if (words[0].equals("sign")) {
            Sign sign = (Sign) block.getState();
            Side side = sign.getInteractableSideFor(steve.getLocation());
            SignChangeEvent event = new SignChangeEvent(block, steve, Arrays.stream(rest.split("\\|", -1)).map(Component::text).collect(Collectors.toList()), side);
            if (event.callEvent()) {
                for (int i = 0; i < 4; i++) sign.getSide(side).line(i, event.line(i));
                sign.update();
            }
        } else if (words[0].equals("protect")) {
            protection = true;
        } else {
            CommandSender sender = line.startsWith("/") ? steve : new CommandSender("CONSOLE", permission -> true);
            if (!commands.root().execute(new CommandSourceStack(sender), line.substring(sender == steve ? 1 : 0))) {
                sender.sendMessage(Component.text("Unknown or incomplete command", NamedTextColor.RED));
            }
        }
        for (Side side : Side.values()) {
            System.out.println(side + ": " + ((Sign) block.getState()).getSide(side).lines().stream().map(CommandSender.SECTION::serialize).collect(Collectors.joining(" | ")));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.console(in.nextLine());
    }
}
