// Stand-in for CraftBukkit's inventory: slots holding their own stacks; a slot of AIR or of no
// items counts as empty. Every stack holds up to 64.
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final ItemStack[] slots;
	private final Location location;

	public CraftInventory(int size, Location location) {
		this.slots = new ItemStack[size];
		this.location = location;
	}

	static boolean isEmpty(ItemStack item) {
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
	}

	static ItemStack[] contents(ItemStack[] slots) {
		ItemStack[] contents = new ItemStack[slots.length];
		for (int slot = 0; slot < slots.length; slot++) contents[slot] = isEmpty(slots[slot]) ? null : slots[slot];
		return contents;
	}

	/** Moves every stack of one inventory into the other, as far as it fits. */
	public static void moveAll(Inventory from, Inventory to) {
		for (ItemStack item : from.getContents()) {
			if (item == null) continue;
			HashMap<Integer, ItemStack> left = to.addItem(item);
			item.setAmount(left.isEmpty() ? 0 : left.get(0).getAmount());
		}
	}

	private static void keepLeft(HashMap<Integer, ItemStack> left, int index, ItemStack item, int amount) {
		if (amount <= 0) return;
		ItemStack rest = item.clone();
		rest.setAmount(amount);
		left.put(index, rest);
	}

	@Override
	public ItemStack getItem(int slot) { return isEmpty(slots[slot]) ? null : slots[slot]; }

	/**
	 * Keeps the given stack object itself, so later changes to it show in the slot; Bukkit's
	 * setItem stores a copy.
	 */
	@Override
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }

	@Override
	public ItemStack[] getContents() { return contents(slots); }

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < slots.length && amount > 0; slot++) {
					if (pass == 0 ? isEmpty(slots[slot]) || !slots[slot].isSimilar(items[i]) : !isEmpty(slots[slot])) continue;
					if (pass == 1) {
						slots[slot] = items[i].clone();
						slots[slot].setAmount(0);
					}
					// The cap is 64 for every material, where Bukkit uses the item's own maximum
					// stack size, such as 16 for ender pearls or 1 for tools.
					int moved = Math.min(amount, Math.max(0, 64 - slots[slot].getAmount()));
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			keepLeft(left, i, items[i], amount);
		}
		return left;
	}

	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (isEmpty(slots[slot]) || !slots[slot].isSimilar(items[i])) continue;
				int taken = Math.min(amount, slots[slot].getAmount());
				slots[slot].setAmount(slots[slot].getAmount() - taken);
				amount -= taken;
				if (slots[slot].getAmount() == 0) slots[slot] = null;
			}
			keepLeft(left, i, items[i], amount);
		}
		return left;
	}

	@Override
	public void remove(ItemStack item) {
		for (int slot = 0; slot < slots.length; slot++) if (item.equals(slots[slot])) slots[slot] = null;
	}

	@Override
	public void clear() { Arrays.fill(slots, null); }

	@Override
	public Location getLocation() { return location == null ? null : location.clone(); }
}
