/*
 * Represents a block region that opens by turning every block to air and closes by putting back
 * the block types recorded when the door was built. The open flag makes repeated open or close
 * calls do nothing. isPlayerNear tests whether a location lies within the door's vertical and
 * horizontal reach of its centre.
 */
package fr.obtebex.resourcerusher.doors;

import fr.obtebex.resourcerusher.utils.Calculations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class Door {
	
	private Location center;
	public Location getCenter() {
		return this.center;
	}

	/**
	 * Holds the block type at each location, captured at construction; close restores from these,
	 * so they must reflect the door while it is shut.
	 */
	private Map<Location, Material> locations = new HashMap<>();
	public Map<Location, Material> getLocations() {
		return locations;
	}

	private int height = 3;
	public int getHeight() {
		return height;
	}

	private int openDistance = 3;
	public int getOpenDistance() {
		return openDistance;
	}
	
	private boolean isOpen = false;
	public boolean isOpen() {
		return isOpen;
	}

	private String name = "Door";
	public String getName() {
		return name;
	}

	public Door(String name, Location center, List<Location> locations, int height, int openDistance) {
		this.name = name;
		this.center = center;
		this.height = height;
		this.openDistance = openDistance;
		initLocations(locations);
		isOpen = false;
	}
	
	private void initLocations(List<Location> locations) {
		for (Location location : locations) {
			Material material = location.getBlock().getType();
			this.locations.put(location, material);
		}
	}
	
	public void open() {
		if (isOpen) {
			return;
		}
		isOpen = true;
		for (Location location : locations.keySet()) {
			Block block = location.getBlock();
			block.setType(Material.AIR);
		}
	}
	
	public void close() {
		if (! isOpen) {
			return;
		}
		isOpen = false;
		for (Location location : locations.keySet()) {
			Block block = location.getBlock();
			block.setType(locations.get(location));
			block.getState().update();
		}
	}
	
	public boolean isPlayerNear(Location playerLocation) {
		if (! playerLocation.getWorld().equals(center.getWorld())) {
			return false;
		}
		// The vertical check comes first: with a centre at Y 65 and a height of 3, a player at Y
		// 69 is rejected because the difference of 4 exceeds 3.
		if (Math.abs(center.getY() - playerLocation.getY()) > height) {
			return false;
		}
		double flatdistance = Math.abs(Calculations.getFlatDistance(getCenter(), playerLocation));
		if (flatdistance > openDistance) {
			return false;
		}
		return true;
	}
}
