/*
 * Owns the doors.yml file and wires the door classes together. The file is opened first because
 * the DoorManager constructor loads doors from it, and the DoorCreator gets that manager so it can
 * register new doors. On shutdown, open doors are closed before saving, so their blocks stand in
 * the world again and the next load records their real types.
 */
package fr.obtebex.resourcerusher.doors;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.configs.ConfigData;

import org.bukkit.configuration.file.FileConfiguration;

public class DoorGlobal {
	private DoorManager doorManager = null;
	private DoorCreator doorCreator = null;
	
	private Main main = null;
	public DoorGlobal(Main main) {
		this.main = main;
		openConfig();
		doorManager = new DoorManager(main, this);
		doorCreator = new DoorCreator(main, doorManager);
	}

	public void onDisable() {
		doorManager.closeAllDoors();
		doorManager.saveDoors();
		
		main.getConfigFileManager().saveConfig(configData);
	}
	
	// ------------------------------------- Classes -------------------------
	
	public DoorManager getDoorManager() {
		return doorManager;
	}
	
	public DoorCreator getDoorCreator() {
		return doorCreator;
	}
	
	// ------------------------------------- Config --------------------------
	
	private String configName = "doors.yml";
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
