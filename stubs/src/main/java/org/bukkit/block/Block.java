// Stand-in for Bukkit's Block: only what ResourceRusher and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);

	BlockState getState();

	Location getLocation();
}
