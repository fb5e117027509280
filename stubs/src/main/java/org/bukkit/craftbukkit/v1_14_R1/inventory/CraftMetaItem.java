// Stand-in for CraftBukkit's item meta: the display name alone.
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName;

	@Override
	public String getDisplayName() { return displayName; }

	@Override
	public void setDisplayName(String name) { displayName = name; }

	@Override
	public CraftMetaItem clone() {
		try {
			return (CraftMetaItem) super.clone();
		} catch (CloneNotSupportedException error) {
			throw new AssertionError(error);
		}
	}
}
