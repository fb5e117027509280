/*
 * Shows one player a respawn countdown in the action bar on each run and, once the count reaches
 * zero, asks the game state manager to respawn that player and stops. The action bar step is
 * skipped when no screen title helper exists.
 */
package fr.obtebex.resourcerusher.timers;

import fr.obtebex.resourcerusher.Main;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RespawnTimer extends BukkitRunnable {
	
	private int time = 0;
	private Main main = null;
	private Player player = null;
	
	public RespawnTimer(Main main, Player player, int time) {
		this.main = main;
		this.time = time;
		this.player = player;
	}

	@Override
	public void run() {
		if(time<=0) {
			main.getGameStateManager().respawnPlayer(player);
			cancel();
		} else {
			if(main.getScreenTitle()!=null) {
				main.getScreenTitle().sendActionBar(player, "Respawn in "+time);
			}
		}
		
		time--;
	}
}
