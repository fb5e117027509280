// Stand-in for the Spigot 1.14 server: the world "world", its players, the plugins loaded from
// their plugin.yml, their commands and listeners, and the scheduler run by tick().
package org.bukkit.craftbukkit.v1_14_R1;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_14_R1.command.CraftCommandSender;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
	private final File pluginsFolder;
	private final CraftWorld world = new CraftWorld("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	public final CraftCommandSender console = new CraftCommandSender("CONSOLE", true);

	public CraftServer(File folder) {
		this.pluginsFolder = new File(folder, "plugins");
		Bukkit.setServer(this);
	}

	/** Loads the plugin whose plugin.yml this class loader holds, and enables it. */
	public JavaPlugin enablePlugin(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.loadPlugin(this, pluginsFolder, loader);
		plugins.add(plugin);
		System.out.println("Enabling " + plugin.getName());
		plugin.onEnable();
		return plugin;
	}

	/** Enables every jar of the plugins folder, each through its own class loader. */
	public void enablePlugins() throws Exception {
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			enablePlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
		}
	}

	/** Disables the plugins. */
	public void stop() {
		for (JavaPlugin plugin : plugins) plugin.onDisable();
		plugins.clear();
	}

	public void tick() { scheduler.mainThreadHeartbeat(); }

	public void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) tick();
	}

	/** Fires the event; false when a listener cancelled it. */
	public boolean callEvent(Event event) {
		pluginManager.callEvent(event);
		return !event.isCancelled();
	}

	/** A command line without its '/'. An exception thrown by the command is printed and the sender told. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].toLowerCase();
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command == null) continue;
			try {
				return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException error) {
				error.printStackTrace();
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				return false;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** A player joins at the world's spawn; one already online joins again. */
	public CraftPlayer join(String name) {
		CraftPlayer player = players.computeIfAbsent(name, key -> new CraftPlayer(this, key, new Location(world, 0.5, 64, 0.5)));
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public CraftPlayer getPlayer(String name) { return players.get(name); }

	public CraftWorld getWorld() { return world; }

	@Override
	public SimplePluginManager getPluginManager() { return pluginManager; }

	@Override
	public BukkitScheduler getScheduler() { return scheduler; }

	@Override
	public int broadcastMessage(String message) {
		for (CraftPlayer player : players.values()) player.sendMessage(message);
		return players.size();
	}

	@Override
	public CraftWorld getWorld(String name) { return world.getName().equals(name) ? world : null; }

	@Override
	public Collection<CraftPlayer> getOnlinePlayers() { return players.values(); }

	@Override
	public CraftPlayer getPlayer(UUID id) {
		for (CraftPlayer player : players.values()) if (player.getUniqueId().equals(id)) return player;
		return null;
	}
}
