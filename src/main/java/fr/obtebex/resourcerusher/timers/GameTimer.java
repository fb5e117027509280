/*
 * Counts the game length down once per run, announces when half and three quarters of the game
 * have passed, and switches the game to its end state at zero. Both marks use integer division, so
 * a start of 600 gives messages at 300 and 150 remaining.
 */
package fr.obtebex.resourcerusher.timers;

import fr.obtebex.resourcerusher.gamestates.GameStateManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class GameTimer extends BukkitRunnable {

	private int time = 0;
	private int midTime = 0;
	private int quartTime = 0;
	private GameStateManager gsManager = null;
	
	public GameTimer(GameStateManager gsManager, int time) {
		this.gsManager = gsManager;
		this.time = time;
		this.midTime = time/2;
		this.quartTime = time/4;
	}

	@Override
	public void run() {
		
		if(time<=0) {
			gsManager.setEndState();
			cancel();
		} else if(time == quartTime) {
			Bukkit.broadcastMessage(ChatColor.DARK_PURPLE+"Three quarters of the game are over!");
		} else if(time == midTime) {
			Bukkit.broadcastMessage(ChatColor.DARK_PURPLE+"Half of the game is over!");
		}
		
		time--;
	}

}
