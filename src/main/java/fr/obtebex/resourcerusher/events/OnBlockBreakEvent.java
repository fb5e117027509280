/*
 * Cancels any block break whose block lies inside a safe zone, as the safe zone manager decides,
 * so those blocks stay intact.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class OnBlockBreakEvent extends BaseEvent {

	public OnBlockBreakEvent(Main main) {
		super(main);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Location location = event.getBlock().getLocation();
		if (main.getSafeZoneGlobal().getSafeZoneManager().isInZone(location)) {
			event.setCancelled(true);
		}
	}
}
