// Stand-in for Bukkit's InventoryOpenEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Unlike Bukkit's, built from player and inventory alone, with no InventoryView.
 */
public class InventoryOpenEvent extends Event {
	private final HumanEntity player;
	private final Inventory inventory;

	public InventoryOpenEvent(HumanEntity player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	public HumanEntity getPlayer() { return player; }

	public Inventory getInventory() { return inventory; }
}
