/*
 * Turns Bukkit locations into text and back. The chat form shows block coordinates with § colour
 * codes. The comma form from locationToString is read back by stringToLocation, with coordinates
 * rounded to two decimals and view angles to one decimal.
 */
package fr.obtebex.resourcerusher.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Stringulations {
	
	public static String locationToChatString(Location location)
	{
		// Block coordinates are floored, so x -3.5 shows as -4.
		String sloc = "(x: " + location.getBlockX() + ", ";
		sloc += "y: " + location.getBlockY() + ", ";
		sloc += "z: " + location.getBlockZ() + ")";
		sloc += "§5in world '§r" + location.getWorld().getName() + "§5'";
		return sloc;
	}
	
	public static String locationToString(Location location)
	{
		return locationToString(location, false);
	}
	
	/**
	 * Produces "world,x,y,z,yaw,pitch", e.g. "world,10.46,64,-3.5,0,0"; coordinates keep two
	 * decimals, yaw and pitch one, and both are written as 0 unless saveView. Decimals take a '.'
	 * whatever the server's locale.
	 */
	public static String locationToString(Location location, boolean saveView)
	{
		String sloc = "";
		// A ',' decimal separator would add fields and shift every value when stringToLocation
		// splits on commas.
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
		DecimalFormat float_number_format = new DecimalFormat("#.#", symbols);
	    // Trailing zeros are dropped and values rounded half-even: 64.0 gives "64" and 10.456
	    // gives "10.46".
	    DecimalFormat number_format = new DecimalFormat("#.##", symbols);

		sloc += location.getWorld().getName() + ",";
		sloc += number_format.format(location.getX()) + ",";
		sloc += number_format.format(location.getY()) + ",";
		sloc += number_format.format(location.getZ()) + ",";
		float yaw = 0;
		float pitch = 0;
		if (saveView) {
			yaw = location.getYaw();
			pitch = location.getPitch();
		}
		
		sloc += float_number_format.format(yaw) + ",";
		sloc += float_number_format.format(pitch);
		return sloc;
	}

	public static Location stringToLocation(String sloc)
	{
		// Fewer than four fields throws ArrayIndexOutOfBoundsException, and a non-numeric field
		// throws NumberFormatException.
		String[] parts = sloc.split(",");
		
		String world = parts[0];
		double x = Double.valueOf(parts[1]);
		double y = Double.valueOf(parts[2]);
		double z = Double.valueOf(parts[3]);
		
		float yaw = 0;
		float pitch = 0;
		
		// With fewer than six fields, or more than six, yaw and pitch stay 0.
		if (parts.length > 5 && parts.length <= 6)
		{
			yaw = Float.valueOf(parts[4]);
			pitch = Float.valueOf(parts[5]);
		}
		// Bukkit.getWorld returns null when no loaded world has that name, so the Location then
		// has a null world.
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
		
	}
	
}
