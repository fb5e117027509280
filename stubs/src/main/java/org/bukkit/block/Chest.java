// Stand-in for Bukkit's Chest block state: only what ResourceRusher calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {
	Inventory getInventory();
}
