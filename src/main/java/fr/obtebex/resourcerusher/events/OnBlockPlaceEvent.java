/*
 * Cancels placing a block whose position falls inside a safe zone; the check uses the placed
 * block's location, not the block it was placed against.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

public class OnBlockPlaceEvent extends BaseEvent {
	
	public OnBlockPlaceEvent(Main main) {
		super(main);
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		Location location = event.getBlockPlaced().getLocation();
		if (main.getSafeZoneGlobal().getSafeZoneManager().isInZone(location)) {
			event.setCancelled(true);
		}
	}
}
