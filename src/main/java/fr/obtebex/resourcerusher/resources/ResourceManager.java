package fr.obtebex.resourcerusher.resources;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.configs.ConfigData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class ResourceManager {
	
	
	///////
	// GLOBAL variable
	///////
	
	private Main main = null;
	
	public ResourceManager(Main mainPlugin) {
		this.main = mainPlugin;
		
		// main must be assigned first, because loading reads the config manager through it.
		loadResources();
	}
	
	
	///////
	// RESOURCE functions
	///////
	
	// VARIABLES
	
	private Map<Material, Integer> resources = new HashMap<Material, Integer>();
	
	// PARAMETER / CREATOR
	
	private String fileName = "resources.yml";
	
	// Reads "MATERIAL:value" entries from the resources file.
	private void loadResources() {
		resources = new HashMap<Material, Integer>();
		ConfigData cd = main.getConfigFileManager().loadConfigFile(fileName);

		FileConfiguration config = cd.getConfig();
		
		List<String> resourcesStringList = config.getStringList("resources");
		
		for (String nowRes : resourcesStringList) {
			
			// Each entry is "MATERIAL:value", e.g. "diamond:10" gives DIAMOND worth 10. A missing
			// ':' part, an unknown material name or a non-numeric value throws here and stops the
			// load.
			String[] nowResSplit = nowRes.split(":");
			
			// Material
			Material nowMaterial = Material.valueOf(nowResSplit[0].toUpperCase());
			
			// Value
			int nowValue = Integer.valueOf(nowResSplit[1]);
			
			// A material listed twice keeps its last value.
			resources.put(nowMaterial, nowValue);
			
			
		}
		
		
	}
	
	// FUNCTION
	
	
	// Returns true if the material is a valid resource.
	
	public boolean isResource(Material mat) {
		return resources.containsKey(mat);
	}
	
	// Returns the value of a valid resource, or 0 if the material is not one.
	
	public int getResource(Material mat) {
		
		if (resources.containsKey(mat) == false) {
			// A material configured with value 0 returns the same 0 as a non-resource.
			return 0;
		}
		return resources.get(mat).intValue();
	}
	
	// Returns a list of all valid resources.
	
	public Set<Material> getResources() {
		
		// This is the map's live key view, not a copy.
		return resources.keySet();
	}
	
	// Broadcast resources and values to all players.
	
	public void broadcastMessage() {
		
		String message = "§6[ Resource List and score values --\n";
		
		// HashMap order is unspecified, so the lines do not follow file order.
		for (Material material : resources.keySet()) {
			
			int value = resources.get(material).intValue();
			
			message += "§6>§r " + material + "§6 : §r" + value + "§6 points\n";
			
		}
		
		Bukkit.broadcastMessage(message);
	}
	
}
