// Stand-in for Bukkit's BlockState: only what ResourceRusher calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
	Material getType();

	boolean update();
}
