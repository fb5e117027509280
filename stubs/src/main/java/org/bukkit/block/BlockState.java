// Stand-in for Bukkit's BlockState: only what ResourceRusher calls.
package org.bukkit.block;

public interface BlockState {
	boolean update();
}
