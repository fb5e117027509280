// Stand-in for Bukkit's ItemMeta: the display name alone.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	ItemMeta clone();
}
