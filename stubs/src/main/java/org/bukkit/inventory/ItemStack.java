// Stand-in for Bukkit's ItemStack: only what ResourceRusher and the stand-in server call.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit, getItemMeta here never gives null, even for air, where Bukkit gives null.
 */
public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public void setType(Material type) { this.type = type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	/** A copy: changes show only once given back through setItemMeta. */
	public ItemMeta getItemMeta() { return meta == null ? new CraftMetaItem() : meta.clone(); }

	public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }

	private String getDisplayName() { return meta == null ? null : meta.getDisplayName(); }

	/** Same kind: same material and display name. */
	public boolean isSimilar(ItemStack other) {
		// Bukkit compares all of the meta, but here only the display name counts.
		return other != null && type == other.type && Objects.equals(getDisplayName(), other.getDisplayName());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() { return Objects.hash(type, amount, getDisplayName()); }

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public String toString() {
		return amount + " " + type + (getDisplayName() == null ? "" : " \"" + getDisplayName() + "\"");
	}
}
