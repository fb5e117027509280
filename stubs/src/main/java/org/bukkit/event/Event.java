// Stand-in for Bukkit's Event. The cancel flag sits here for every event of the stand-in; the
// stand-in server reads it only for the events that Bukkit lets a listener cancel.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
