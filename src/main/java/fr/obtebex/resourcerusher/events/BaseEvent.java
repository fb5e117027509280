/*
 * Gives each listener subclass the shared main plugin reference.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;

import org.bukkit.event.Listener;

public abstract class BaseEvent implements Listener {
	
	protected Main main = null;
	
	public BaseEvent(Main main) {
		this.main = main;
	}
}
