// Stand-in for Bukkit and the Paper API: a plug-in, and its lifecycle manager.
package org.bukkit.plugin.java;

import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;
import org.bukkit.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Logger;

public abstract class JavaPlugin {
    private final List<Consumer<Commands>> commandHandlers = new ArrayList<>();
    private Server server;

    public abstract void onEnable();

    public final void enable(Server server, Commands commands) {
        this.server = server;
        onEnable();
        commandHandlers.forEach(handler -> handler.accept(commands));
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public JavaPlugin getLifecycleManager() {
        return this;
    }

    /**
     * The event type is ignored: every handler gets the commands object, not an event.
     */
    public void registerEventHandler(LifecycleEvents type, Consumer<Commands> handler) {
        commandHandlers.add(handler);
    }
}
