package fr.obtebex.resourcerusher.safezones;

import fr.obtebex.resourcerusher.utils.Stringulations;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class SafeZoneManager {

	private SafeZoneGlobal szGlobal = null;
	
	public SafeZoneManager(SafeZoneGlobal szGlobal) {
		this.szGlobal = szGlobal;
		// Needs szGlobal's config already opened.
		loadZones();
	}
	
	
	// SAFEZONE functions

	// VARIABLES
	// Contient les zones, indexees par nom
	
	private Map<String, SafeZone> safeZones = new HashMap<String, SafeZone>();
	
	// GLOBAL FUNCTIONS
	
	// Ajoute la Zone a la liste
	public boolean registerZone(String zoneName, SafeZone zone) {
		
		// First registration of a name wins. A duplicate is rejected without replacing.
		if (safeZones.containsKey(zoneName)) return false;
		
		safeZones.put(zoneName, zone);
		return true;

	}
	
	// Retire la Zone de la liste et de la config
	public boolean unregisterZone(String zoneName) {
		
		if (!safeZones.containsKey(zoneName)) return false;
		
		// Also removes the zone from the file and saves at once.
		deleteZone(zoneName);
		
		return true;
	}
	
	// Check si la coord se trouve dans une zone.
	public boolean isInZone(Location location) {
		
		for (SafeZone zone : safeZones.values()) {
			if (zone.isInSafeZone(location)) {
				return true;
			}
		}
		
		return false;
	}
	
	// Return true or false if the zoneName already exist
	public boolean zoneExist(String zoneName) {
		return safeZones.containsKey(zoneName);
	}
	
	// Return list of safezones
	public Collection<SafeZone> getZones() {
		// Live view of the map's values.
		return safeZones.values();
	}
	
	// Retourne la zone portant ce nom
	public SafeZone getZone(String zoneName) {
		
		// Retourne null si false
		if (!safeZones.containsKey(zoneName)) return null;
		
		return safeZones.get(zoneName);
		
	}
	
	// Supprime une Zone
	public void deleteZone(String zoneName) {
		
		safeZones.remove(zoneName);
		
		FileConfiguration config = szGlobal.getConfig();
		// Setting null removes the whole zone section.
		config.set("zones." + zoneName, null);
		
		
		szGlobal.saveConfig();
	}
	
	
	// CONFIG SAFEZONE
	
	private void loadZones() {
		
		safeZones = new HashMap<String, SafeZone>();
		
		FileConfiguration config = szGlobal.getConfig();
		
		ConfigurationSection configSection = config.getConfigurationSection("zones");
		
		if (configSection == null) return;
		
		// Only direct children, one key per zone. A '.' in a name is read as a path separator, so
		// such a name nests.
		for (String zoneName : configSection.getKeys(false)) {
			
			String sMin = configSection.getString(zoneName + ".min");
			String sMax = configSection.getString(zoneName + ".max");
			
			Location min = Stringulations.stringToLocation(sMin);
			Location max = Stringulations.stringToLocation(sMax);
			
			SafeZone safeZone = new SafeZone(zoneName, min, max);
			safeZones.put(zoneName, safeZone);
		}
	}
	
	public void saveZones() {
		
		FileConfiguration config = szGlobal.getConfig();
		
		// Only overwrites entries for zones in memory. Removed zones are cleared by deleteZone,
		// not here.
		for (SafeZone safeZone : safeZones.values()) {
			
			config.set("zones." + safeZone.getName() + ".min" , Stringulations.locationToString(safeZone.getMin()));
			config.set("zones." + safeZone.getName() + ".max" , Stringulations.locationToString(safeZone.getMax()));
		}
		
		szGlobal.saveConfig();
	}
	
	
	
}
