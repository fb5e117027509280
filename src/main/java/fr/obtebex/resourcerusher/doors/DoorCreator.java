/*
 * Builds doors from two corner points set by the caller. createDoor fills the box between them
 * with block locations, computes the centre and height, and hands the result to the DoorManager.
 * Both points are cleared after a build, so each new door needs them set again. The open distance
 * is read from the main config at construction and can be re-read with loadConfigVariables.
 */
package fr.obtebex.resourcerusher.doors;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.utils.Calculations;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class DoorCreator {
	private Main main = null;
	private DoorManager doorManager = null;
	
	public DoorCreator(Main main, DoorManager doorManager) {
		this.main = main;
		this.doorManager = doorManager;
		loadConfigVariables();
	}
	
	// ---------------------------------- Points --------------------------
	
	private Location firstPoint = null;
	public Location getFirstPoint() {
		return firstPoint;
	}
	public void setFirstPoint(Location location) {
		this.firstPoint = location;
	}

	private Location secondPoint = null;
	public Location getSecondPoint() {
		return secondPoint;
	}
	public void setSecondPoint(Location location) {
		this.secondPoint = location;
	}
	
	// -------------------------- Config Vars --------------------------
	
	private int doorOpenDistance = 3;
	
	public void loadConfigVariables() {
		// Overwrites the default of 3 with the configured value; only doors created afterwards use
		// it.
		doorOpenDistance = main.getConfig().getInt("door_open_distance");
	}
	
	// -------------------------- Creator -----------------------------

	public boolean createDoor(String name) {
		if (firstPoint.getWorld() != secondPoint.getWorld()) {
			System.out.println("§cError while creating door : 2 points are in different worlds !");
			return false;
		}
		
		// Center 
		Location center = Calculations.getCenter(firstPoint, secondPoint);
		
		// Height
		int height = Math.abs(secondPoint.getBlockY() - firstPoint.getBlockY())+1;
		
		//Locations of blocks
		List<Location> blockLocations = new ArrayList<>();
		
		int minZ = 0, maxZ = 0;
		int minX, maxX;
		int minY, maxY;
		
		// Corners are sorted per axis so the loops below can count upward whichever corner was
		// picked first.
		if (firstPoint.getBlockX() <= secondPoint.getBlockX()) {
			minX = firstPoint.getBlockX();
			maxX = secondPoint.getBlockX();
		}
		else {
			minX = secondPoint.getBlockX();
			maxX = firstPoint.getBlockX();
		}
		
		if (firstPoint.getBlockY() <= secondPoint.getBlockY()) {
			minY = firstPoint.getBlockY();
			maxY = secondPoint.getBlockY();
		}
		else {
			minY = secondPoint.getBlockY();
			maxY = firstPoint.getBlockY();
		}
		
		if (firstPoint.getBlockZ() <= secondPoint.getBlockZ()) {
			minZ = firstPoint.getBlockZ();
			maxZ = secondPoint.getBlockZ();
		}
		else {
			minZ = secondPoint.getBlockZ();
			maxZ = firstPoint.getBlockZ();
		}
		
		World world = firstPoint.getWorld();
		
		// The bounds are inclusive: corners (0,64,0) and (2,66,0) give 3 × 3 × 1 = 9 locations,
		// ordered by z, then y, then x.
		for (int z = minZ; z <= maxZ; z++) {
			for (int y = minY; y <= maxY; y++) {
				for (int x = minX; x <= maxX; x++) {
					Location location = new Location(world, x, y, z);
					blockLocations.add(location);
				}
			}
		}
		
		// Height also counts blocks inclusively, so corners at Y 64 and Y 66 give a height of 3.
		Door door = new Door(name, center, blockLocations, height, doorOpenDistance);
		doorManager.registerDoor(name, door);
		firstPoint = null;
		secondPoint = null;
		
		return true;
	}
}
