// Stand-in for Bukkit's scheduler: repeating tasks run by the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick = 0;

	/** First run after delay ticks, then every period ticks, until cancelled. */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(runnable, currentTick + Math.max(1, delay), Math.max(1, period));
		tasks.add(task);
		return task;
	}

	/** One tick: runs the tasks that are due. An exception thrown by a task is printed. */
	public void mainThreadHeartbeat() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.cancelled || task.next > currentTick) continue;
			task.next += task.period;
			try {
				task.runnable.run();
			} catch (RuntimeException error) {
				System.err.println("Task " + task.runnable.getClass().getName() + " threw:");
				error.printStackTrace();
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}

	private static class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long next;
		private boolean cancelled;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		@Override
		public void cancel() { cancelled = true; }
	}
}
