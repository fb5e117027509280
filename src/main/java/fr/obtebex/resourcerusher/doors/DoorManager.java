/*
 * Keeps the named doors and which door each player has opened. Doors are read from the 'doors'
 * section of the door file at construction and written back by saveDoors. unregisterDoor removes a
 * door from both memory and the file. registerPlayer and unregisterPlayer open and close a door
 * for a player, and closeAllDoors shuts every door still recorded as opened.
 */
package fr.obtebex.resourcerusher.doors;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.utils.Stringulations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class DoorManager {
	private Main main = null;
	private DoorGlobal doorGlobal = null;
	
	public DoorManager(Main main, DoorGlobal doorGlobal) {
		this.main = main;
		this.doorGlobal = doorGlobal;
		loadDoors();
	}
	
	// ------------------------------ Door List ----------------------
	
	private Map<String, Door> doors = new HashMap<>();
	
	public boolean registerDoor(String name, Door door) {
		// Names are unique: a second door with an existing name is refused and the first one is
		// kept.
		if (doors.containsKey(name)) {
			return false;
		}
		doors.put(name, door);
		return true;
	}
	public boolean unregisterDoor(String name) {
		if (doors.containsKey(name)) {
			removeDoor(name);
			return true;
		}
		return false;
	}
	
	public Door getDoor(String name) {
		if (doors.containsKey(name)) {
			return doors.get(name);
		}
		return null;
	}
	
	public Collection<Door> getDoorList() {
		return doors.values();
	}
	
	private void removeDoor(String doorName) {
		doors.remove(doorName);
		
		FileConfiguration config = doorGlobal.getConfig();
		// Setting the path to null deletes the door's whole entry, and the file is saved at once
		// so the removal lasts without waiting for saveDoors.
		config.set("doors." + doorName, null);
		doorGlobal.saveConfig();
	}
	
	private void loadDoors() {
		doors = new HashMap<>();
		openDoors = new HashMap<>();
		
		FileConfiguration config = doorGlobal.getConfig();
		
		ConfigurationSection doorSection = config.getConfigurationSection("doors");
		// The open distance is not stored per door; every loaded door takes the current configured
		// value.
		int openDistance = main.getConfig().getInt("door_open_distance");
		
		if (doorSection == null) {
			System.out.println("Could not find 'doors' in config file.");
			return;
		}
		
		for (String doorName : doorSection.getKeys(false)) {
			Location doorCenter = Stringulations.stringToLocation(doorSection.getString(doorName + ".center"));
			int height = doorSection.getInt(doorName + ".height");
			List<String> sLocations = doorSection.getStringList(doorName + ".locations");
			
			List<Location> locations = new ArrayList<>();
			
			for (String sLocation : sLocations) {
				locations.add(Stringulations.stringToLocation(sLocation));
			}
			
			// The Door constructor records block types from the world as it is now, not from the
			// file.
			Door door = new Door(doorName, doorCenter, locations, height, openDistance);
			doors.put(doorName, door);
		}	
	}
	
	public void saveDoors() {
		FileConfiguration config = doorGlobal.getConfig();
		
		// Only doors still in the map are written; entries for removed doors were already deleted
		// by removeDoor.
		for (String doorName : doors.keySet()) {
			Door door = doors.get(doorName);
			config.set("doors." + doorName + ".center", Stringulations.locationToString(door.getCenter()));
			config.set("doors." + doorName + ".height", door.getHeight());
			
			Map<Location, Material> locations = door.getLocations();
			List<String> sLocations = new ArrayList<>();
			for (Location location : locations.keySet()) {
				String sLoc = Stringulations.locationToString(location);
				sLocations.add(sLoc);
			}
			config.set("doors." + doorName + ".locations", sLocations);
		}
		doorGlobal.saveConfig();
	}
	
	// ---------------------------------- Player Manager --------------------
	
	private Map<UUID, Door> openDoors = new HashMap<>();
	
	public void registerPlayer(UUID player, Door door) {
		openDoors.put(player, door);
		door.open();
	}
	public void unregisterPlayer(UUID player) {
		if (! openDoors.containsKey(player)) {
			return;
		}
		Door door = openDoors.get(player);
		door.close();
		openDoors.remove(player);
	}
	
	public void closeAllDoors() {
		// A door opened for several players appears more than once, but close returns early after
		// the first call.
		for (Door door : openDoors.values()) {
			door.close();
		}
		openDoors = new HashMap<>();
	}
}
