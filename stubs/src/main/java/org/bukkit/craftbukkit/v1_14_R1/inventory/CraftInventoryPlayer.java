// Stand-in for CraftBukkit's player inventory: 36 slots and 4 armor slots; clear empties both.
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	private final ItemStack[] armor = new ItemStack[4];

	/**
	 * The base inventory holds only 36 slots, with armor kept apart; in CraftBukkit the player
	 * inventory also covers armor and off-hand slots.
	 */
	public CraftInventoryPlayer() { super(36, null); }

	@Override
	public ItemStack[] getArmorContents() { return contents(armor); }

	@Override
	public void setArmorContents(ItemStack[] items) {
		for (int slot = 0; slot < armor.length; slot++) armor[slot] = items == null ? null : items[slot];
	}

	@Override
	public void setBoots(ItemStack item) { armor[0] = item; }

	@Override
	public void setLeggings(ItemStack item) { armor[1] = item; }

	@Override
	public void setChestplate(ItemStack item) { armor[2] = item; }

	@Override
	public void setHelmet(ItemStack item) { armor[3] = item; }

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armor, null);
	}
}
