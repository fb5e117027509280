// Stand-in for Bukkit's Inventory: only what ResourceRusher and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Location;

public interface Inventory {
	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack item);

	/** The slots' own stacks, null where a slot is empty. */
	ItemStack[] getContents();

	/** Fills stacks of the same kind, then empty slots; returns what did not fit. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Takes up to each stack's amount of its kind; returns what was not found. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	/** Empties every slot whose stack equals this one, amount included. */
	void remove(ItemStack item);

	void clear();

	/** The block that holds this inventory, or null. */
	Location getLocation();
}
