// Stand-in for Bukkit's BukkitRunnable: only what ResourceRusher calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
		return task;
	}

	/**
	 * Before scheduling this throws NullPointerException, where Bukkit throws
	 * IllegalStateException.
	 */
	public void cancel() { task.cancel(); }
}
