/*
 * Counts down one step per run and, once the count reaches zero, turns chest spawning off on the
 * ChestManager and stops itself; a start value of 3 disables spawning on the fourth run.
 */
package fr.obtebex.resourcerusher.timers;

import fr.obtebex.resourcerusher.chests.ChestManager;

import org.bukkit.scheduler.BukkitRunnable;

public class ArenaCommandTimer extends BukkitRunnable {
	
	private ChestManager cManager = null;
	private int time = 0;
	
	public ArenaCommandTimer(ChestManager cManager, int time) {
		this.cManager = cManager;
		this.time = time;
	}
	
	@Override
	public void run() {
		if(time<=0) {
			cManager.setSpawn(false);
			cancel();
		}
		time--;
	}

}
