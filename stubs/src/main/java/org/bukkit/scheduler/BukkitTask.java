// Stand-in for Bukkit's BukkitTask.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
