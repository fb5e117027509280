/*
 * Registers the plugin's seven event listeners with the server's plugin manager as soon as it is
 * constructed. Each listener is built with the main plugin and registered under it. Listeners that
 * read config in their constructor take the values present at that moment.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;

public class EventManager {
	private Main main = null;
	
	public EventManager(Main main) {
		this.main = main;
		
		setupEvents();
		
		System.out.println("> Events Loaded !");
	}
	
	private void setupEvents() {
		main.getServer().getPluginManager().registerEvents(new OnJoinEvent(main), main);
		main.getServer().getPluginManager().registerEvents(new OnInteractEvent(main), main);
		main.getServer().getPluginManager().registerEvents(new OnMoveEvent(main), main);
		main.getServer().getPluginManager().registerEvents(new OnInventoryOpenEvent(main), main);
		main.getServer().getPluginManager().registerEvents(new OnEntityDamageEvent(main), main);
		main.getServer().getPluginManager().registerEvents(new OnBlockBreakEvent(main), main);
		main.getServer().getPluginManager().registerEvents(new OnBlockPlaceEvent(main), main);
	}
}
