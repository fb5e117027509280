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
	 * Block positions are compared, so the whole of a max block is inside. Bounds are inclusive on
	 * every axis and assume min is not above max on any axis. Only coordinates are compared, not
	 * worlds.
	 */
	public boolean isInSafeZone(Location location) {
			
		if ( (location.getBlockX() >= min.getBlockX()) && (location.getBlockX() <= max.getBlockX()) &&
				(location.getBlockZ() >= min.getBlockZ()) && (location.getBlockZ() <= max.getBlockZ()) && (location.getBlockY() >= min.getBlockY()) && (location.getBlockY() <= max.getBlockY())
				) {
			
			return true;
		}
		
		return false;
	}
}
