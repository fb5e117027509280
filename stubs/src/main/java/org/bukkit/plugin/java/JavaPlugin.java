// Stand-in for Bukkit's JavaPlugin: only what ResourceRusher and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	Server server;
	String name;
	File dataFolder;
	ClassLoader classLoader;
	final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	@Override
	public String getName() { return name; }

	public Server getServer() { return server; }

	/** plugins/<name>/ of the server's folder. */
	public File getDataFolder() { return dataFolder; }

	public Logger getLogger() { return Logger.getLogger(name); }

	/** A command of this plugin's plugin.yml, or null. */
	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

	/** The data folder's config.yml, read once. */
	public FileConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException error) {
			getLogger().severe("Could not save config.yml: " + error);
		}
	}

	/** Copies the jar's config.yml to the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException error) {
			getLogger().severe("Could not save config.yml: " + error);
		}
	}
}
