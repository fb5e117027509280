// Stand-in for Bukkit's PlayerInventory: only what ResourceRusher and the stand-in server call.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet; null where empty. */
	ItemStack[] getArmorContents();

	/** Null empties the four armor slots. */
	void setArmorContents(ItemStack[] items);

	void setHelmet(ItemStack item);

	void setChestplate(ItemStack item);

	void setLeggings(ItemStack item);

	void setBoots(ItemStack item);
}
