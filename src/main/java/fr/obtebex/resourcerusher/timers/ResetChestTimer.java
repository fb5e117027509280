/*
 * Counts down once per run and, on the first run where the count is zero or below, resets the
 * chest through the ChestManager and cancels itself.
 */
package fr.obtebex.resourcerusher.timers;

import fr.obtebex.resourcerusher.chests.ChestManager;

import org.bukkit.scheduler.BukkitRunnable;

public class ResetChestTimer extends BukkitRunnable {
	
	private ChestManager chestm = null;
	private int time = 0;
	
	public ResetChestTimer(ChestManager chestm, int time) {
		this.chestm = chestm;
		this.time = time;
	}
	
	@Override
	public void run() {
		if(time<=0) {
			chestm.resetChest();
			cancel();
		}
		time--;
	}

}
