/*
 * Opens the safe zone config before building the manager, because SafeZoneManager reads its zones
 * from getConfig() in its constructor and would find no data otherwise. The creator then shares
 * that manager, and onDisable writes every zone back to the file.
 */
package fr.obtebex.resourcerusher.safezones;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.configs.ConfigData;

import org.bukkit.configuration.file.FileConfiguration;

public class SafeZoneGlobal {
	
	private SafeZoneManager szManager = null;
	
	public SafeZoneManager getSafeZoneManager() {
		return szManager;
	}
	
	private SafeZoneCreator szCreator = null;
	
	public SafeZoneCreator getSafeZoneCreator() {
		return szCreator;
	}
	
	private Main main = null;
	
	public SafeZoneGlobal(Main mainPlugin) {
		this.main = mainPlugin;
		
		openConfig();
		
		szManager = new SafeZoneManager(this);
		szCreator = new SafeZoneCreator(szManager);
		
		
	}
	
	public void onDisable() {
		szManager.saveZones();
	}
	
	
	// CONFIG
	
	private String configName = "safezones.yml";
	private ConfigData configData = null;
	
	public void openConfig() {
		configData = main.getConfigFileManager().loadConfigFile(configName);
	}
	
	public void saveConfig() {
		main.getConfigFileManager().saveConfig(configData);
	}
	
	public FileConfiguration getConfig() {
		return configData.getConfig();
	}
	
}
