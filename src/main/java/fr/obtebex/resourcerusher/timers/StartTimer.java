/*
 * Counts down to the game start, setting every online player's experience level to the remaining
 * count on each run and switching to the play state at zero. Chat announcements go out below 5 and
 * on multiples of 10, so a start of 30 announces at 30, 20, 10, 4, 3, 2 and 1.
 */
package fr.obtebex.resourcerusher.timers;

import fr.obtebex.resourcerusher.gamestates.GameStateManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class StartTimer extends BukkitRunnable {
	
	private int time = 10;
	
	private GameStateManager manager = null;
	
	public StartTimer(GameStateManager manager, int time) {
		this.time = time;
		this.manager = manager;
	}

	@Override
	public void run() {
		for(Player player : Bukkit.getOnlinePlayers()) {
			player.setLevel(time);
		}
		if(time<=0) {
			manager.setPlayState();
			cancel();
		} else if(time<5 || time%10==0) {
			Bukkit.broadcastMessage(ChatColor.DARK_PURPLE+"The game starts in "+ChatColor.GOLD+time+ChatColor.DARK_PURPLE+" secs.");
		}
		
		time--;
	}
}
