package fr.obtebex.resourcerusher.utils;

import org.bukkit.Location;

public class Calculations {
	
	/**
	 * The midpoint of the two points, in the first point's world.
	 */
	public static Location getCenter(Location first, Location second)
	{
		return new Location(first.getWorld(), (first.getX() + second.getX()) / 2, (first.getY() + second.getY()) / 2, (first.getZ() + second.getZ()) / 2);
	}
	
	/**
	 * The horizontal distance: x and z only.
	 */
	public static double getFlatDistance(Location first, Location second)
	{
		double dx = first.getX() - second.getX();
		double dz = first.getZ() - second.getZ();
		return Math.sqrt(dx * dx + dz * dz);
	}
	
	/**
	 * True when x, y or z differ, false for a turn of the head alone.
	 */
	public static boolean locationHasChanged(Location from, Location to)
	{
		return from.getX() != to.getX() || from.getY() != to.getY() || from.getZ() != to.getZ();
	}
}
