// Stand-in for CraftBukkit's chest state.
package org.bukkit.craftbukkit.v1_14_R1.block;

import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
	CraftChest(CraftBlock block) { super(block); }

	@Override
	public Inventory getInventory() { return block.world.getChestInventory(block.location); }
}
