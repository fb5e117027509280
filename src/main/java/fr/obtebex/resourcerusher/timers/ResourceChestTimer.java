/*
 * Logs its start value to the console, waits that many runs, then spawns a resource chest through
 * the ChestManager and cancels itself; the count drops after each check.
 */
package fr.obtebex.resourcerusher.timers;

import fr.obtebex.resourcerusher.chests.ChestManager;

import org.bukkit.scheduler.BukkitRunnable;

public class ResourceChestTimer extends BukkitRunnable {
	
	private ChestManager cManager = null;
	private int time = 0;

	public ResourceChestTimer(ChestManager cManager, int time) {
		System.out.println("> Start Resource Chest Timer for : "+time + " seconds");
		this.cManager = cManager;
		this.time = time;
	}

	@Override
	public void run() {
		if(time<=0) {
			cManager.spawnChest();
			cancel();
		}
		time--;
	}

}
