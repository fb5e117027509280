// Stand-in for Bukkit's Location: only what ResourceRusher and the stand-in server call.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location implements Cloneable {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }

	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }

	/** Moves this location and returns it. */
	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/**
	 * Ignores the worlds, unlike Bukkit, which throws IllegalArgumentException when they differ.
	 */
	public double distance(Location other) {
		return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
	}

	@Override
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Location)) return false;
		Location other = (Location) object;
		// Uses ==, where Bukkit compares bit patterns: 0.0 and -0.0 match only here.
		return world == other.world && x == other.x && y == other.y && z == other.z && yaw == other.yaw && pitch == other.pitch;
	}

	@Override
	public int hashCode() { return Objects.hash(world, x + 0.0, y + 0.0, z + 0.0, yaw, pitch); }

	@Override
	public String toString() { return (world == null ? "?" : world.getName()) + " " + x + " " + y + " " + z; }
}
