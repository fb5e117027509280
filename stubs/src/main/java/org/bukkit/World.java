// Stand-in for Bukkit's World: only what ResourceRusher and the stand-in server call.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	Difficulty getDifficulty();

	void setDifficulty(Difficulty difficulty);

	Item dropItemNaturally(Location location, ItemStack item);
}
