/*
 * Builds a SafeZone from two corner points picked beforehand through the setters, so createZone
 * expects both points to be set first. It orders the corners into a min and a max per axis,
 * stretches the box vertically, and hands it to the SafeZoneManager. The points are cleared only
 * once registration succeeds.
 */
package fr.obtebex.resourcerusher.safezones;

import org.bukkit.Location;
import org.bukkit.World;

public class SafeZoneCreator {
	
	private SafeZoneManager szManager = null;
	
	public SafeZoneCreator(SafeZoneManager sZM) {
		this.szManager = sZM;
	}
	
	
	// SAFEZONE CREATOR
	
	
	// VARIABLES
	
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
	
	// FUNCTION
	
	public boolean createZone(String name, int above, int bellow) {
		
		// Check si pas dans 2 mondes !!
		
		if (firstPoint.getWorld() != secondPoint.getWorld()) {
			// A world mismatch only prints to the console and returns false, leaving both points
			// set.
			System.out.println("§cError while creating door : 2 points are in different worlds !");	
			return false;
		}
		
		
		// Cree la Zone
		
		int minX = 0;
		int maxX = 0;
		
		// Sorting each axis keeps min at or below max, which SafeZone.isInSafeZone assumes; for
		// example, first x 10 and second x -5 give minX -5 and maxX 10.
		if (firstPoint.getBlockX() <= secondPoint.getBlockX()) {
			minX = firstPoint.getBlockX();
			maxX = secondPoint.getBlockX();
		}
		else {
			minX = secondPoint.getBlockX();
			maxX = firstPoint.getBlockX();
		}
		
		int minY = 0;
		int maxY = 0;
		
		if (firstPoint.getBlockY() <= secondPoint.getBlockY()) {
			minY = firstPoint.getBlockY();
			maxY = secondPoint.getBlockY();
		}
		else {
			minY = secondPoint.getBlockY();
			maxY = firstPoint.getBlockY();
		}
		
		int minZ = 0;
		int maxZ = 0;
		
		if (firstPoint.getBlockZ() <= secondPoint.getBlockZ()) {
			minZ = firstPoint.getBlockZ();
			maxZ = secondPoint.getBlockZ();
		}
		else {
			minZ = secondPoint.getBlockZ();
			maxZ = firstPoint.getBlockZ();
		}
		
		World world = firstPoint.getWorld();	
		
		// Block coordinates are used, so the corners sit on whole blocks.
		Location min = new Location(world, minX, minY, minZ);
		Location max = new Location(world, maxX, maxY, maxZ);
		
		// Below lowers the floor and above raises the ceiling; with minY 64 and below 5, the floor
		// becomes 59.
		min.add(0, -bellow, 0);
		max.add(0, above, 0);

		SafeZone safeZone = new SafeZone(name, min, max);
		
		// If the name is taken, the existing zone stays, the points stay set and false is returned.
		if (!szManager.registerZone(name, safeZone)) return false;
		
		// Remet a 0
		
		firstPoint = null;
		secondPoint = null;
		
		return true;
	}
	
}
