// Stand-in for Bukkit's HumanEntity: only what ResourceRusher and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {
	PlayerInventory getInventory();

	GameMode getGameMode();

	void setGameMode(GameMode mode);
}
