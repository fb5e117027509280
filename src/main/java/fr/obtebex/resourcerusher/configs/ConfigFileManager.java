/*
 * Loads, saves and reloads YAML files kept in the plugin's data folder. Each file is wrapped in a
 * ConfigData that holds the file name, the File and the parsed configuration. Callers load a file
 * once with loadConfigFile, then pass that same ConfigData to saveConfig or reloadConfig, which
 * read and write through it.
 */
package fr.obtebex.resourcerusher.configs;

import fr.obtebex.resourcerusher.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFileManager {
	private Main main = null;
	
	public ConfigFileManager(Main main) {
		this.main = main;
	}
	
	//----------------------------------- Utils ------------------------------
	
	public static String getStringFromConfig(FileConfiguration config, String path) {
		// Turns '&' colour codes into the '§' form the game reads, so '&cHello' comes back as
		// '§cHello'.
		return config.getString(path).replace('&', '§');
	}
	
	//----------------------------------- All Files --------------------------
	
	public ConfigData loadConfigFile(String fileName) {
		if (!main.getDataFolder().exists()) {
			main.getDataFolder().mkdir();
		}
		File configFile = new File(main.getDataFolder(), fileName);
		if (!configFile.exists()) {
			try {
				configFile.createNewFile();
			} catch (IOException e) {
				main.getLogger().warning("Unable to create : " + fileName);
			}
		}
		FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		System.out.println(">>>> Config File : " + fileName + " Loaded !");
		return new ConfigData(fileName, configFile, config);
	}
	
	public void saveConfig(ConfigData configData) {
		try {
			configData.getConfig().save(configData.getFile());
		} catch (IOException error) {
			main.getLogger().warning("Unable to save : " + configData.getFileName());
		}
	}
	
	public void reloadConfig(ConfigData configData) {
		// Re-reads the file from disk, so any change made in memory and not yet saved is lost.
		FileConfiguration config = YamlConfiguration.loadConfiguration(configData.getFile()); 
		configData.setConfig(config);
	}
}
