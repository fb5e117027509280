// Stand-in for Bukkit's JavaPluginLoader: builds a plugin from the plugin.yml its class loader holds.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public final class JavaPluginLoader {
	private JavaPluginLoader() {}

	/** Reads name, main and commands from plugin.yml; the plugin is not enabled yet. */
	public static JavaPlugin loadPlugin(Server server, File pluginsFolder, ClassLoader loader) throws Exception {
		YamlConfiguration description;
		// A missing plugin.yml fails here with a NullPointerException, where Bukkit throws
		// InvalidDescriptionException.
		try (Reader reader = new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		JavaPlugin plugin = Class.forName(description.getString("main"), true, loader)
				.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.name = description.getString("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		plugin.classLoader = loader;
		ConfigurationSection commands = description.getConfigurationSection("commands");
		if (commands != null) {
			for (String command : commands.getKeys(false)) {
				// Only each command's usage is kept, while Bukkit also reads description, aliases
				// and permission.
				plugin.commands.put(command.toLowerCase(), new PluginCommand(commands.getString(command + ".usage")));
			}
		}
		return plugin;
	}
}
