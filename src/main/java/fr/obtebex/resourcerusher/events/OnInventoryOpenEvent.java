/*
 * Compares each opened inventory's location with every team's chest location from main's team
 * manager, and cancels the open, with a message, for a player outside that team.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.teams.Team;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class OnInventoryOpenEvent extends BaseEvent {
	
	public OnInventoryOpenEvent(Main main) {
		super(main);
	}
	
	/**
	 * A team's chest opens only for the members of that team. Every other inventory opens as before.
	 */
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent event) {
		Location location = event.getInventory().getLocation();
		if (location == null) {
			return;
		}
		Player player = (Player) event.getPlayer();
		for (Team team : main.getTeamManager().getTeams()) {
			// Location.equals needs the same world and exact coordinates; a member of the owning
			// team fails this test and the open goes ahead.
			if (location.equals(team.getChestLocation()) && !team.isPlayer(player)) {
				event.setCancelled(true);
				player.sendMessage("§cThis chest belongs to the " + team.getTag() + "§c Team.");
				return;
			}
		}
	}
}
