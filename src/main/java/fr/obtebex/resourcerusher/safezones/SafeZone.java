package fr.obtebex.resourcerusher.safezones;

import org.bukkit.Location;

public class SafeZone {

	private Location min = null;

	public Location getMin() {
		return min;
	}
	
	private Location max = null;
	
	public Location getMax() {
		return max;
	}
	
	private String name = "SafeZone";
	
	public String getName() {
		return name;
	}
	
	public SafeZone(String name, Location min, Location max) {
		
		this.name = name;
		
		this.min = min;
		this.max = max;
	}
	
	/**
	 * Bounds are inclusive on every axis and assume min is not above max on any axis. Only
	 * coordinates are compared, not worlds.
	 */
	public boolean isInSafeZone(Location location) {
			
		if ( (location.getX() >= min.getX()) && (location.getX() <= max.getX()) &&
				(location.getZ() >= min.getZ()) && (location.getZ() <= max.getZ()) && (location.getY() >= min.getY()) && (location.getY() <= max.getY())
				) {
			
			return true;
		}
		
		return false;
	}
}
