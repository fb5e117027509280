// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, no item in hand, block placed against or build flag.
 */
public class BlockPlaceEvent extends Event {
	private final Block placed;
	private final Player player;

	public BlockPlaceEvent(Block placed, Player player) {
		this.placed = placed;
		this.player = player;
	}

	public Block getBlockPlaced() { return placed; }

	public Player getPlayer() { return player; }
}
