// Stand-in for CraftBukkit's dropped item: a stack lying at a place.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem implements Item {
	private final Location location;
	private final ItemStack stack;

	public CraftItem(Location location, ItemStack stack) {
		this.location = location;
		this.stack = stack;
	}

	@Override
	public ItemStack getItemStack() { return stack; }

	@Override
	public String toString() { return stack + " at " + location; }
}
