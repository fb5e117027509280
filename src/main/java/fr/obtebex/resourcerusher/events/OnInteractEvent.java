/*
 * Handles right-clicks with an item while the game is waiting for players. The brown mushroom
 * marks the player ready, the red mushroom unmarks them, and an item whose material matches a
 * team's material moves the player into that team. Handled clicks are cancelled so the item does
 * nothing else.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.gamestates.GameState;
import fr.obtebex.resourcerusher.players.PlayerData;
import fr.obtebex.resourcerusher.teams.Team;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class OnInteractEvent extends BaseEvent {
	
	public OnInteractEvent(Main main) {
		super(main);
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		if (main.getGameStateManager().isGameState(GameState.WAITING)) {
			waitInteract(event);
		}
		else if (main.getGameStateManager().isGameState(GameState.PLAYING)) {
			playInteract();
		}
	}
	
	private void waitInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		Action action = event.getAction();
		
		boolean cancel = false;
		
		if (item != null) {
			if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
				Material material = item.getType();
				switch (material) {
					case BROWN_MUSHROOM :
						main.getGameStateManager().switchPlayerReady(player, true); // Set Ready
						cancel = true;
						break;
					case RED_MUSHROOM :
						main.getGameStateManager().switchPlayerReady(player, false); // Unset Ready
						cancel = true;
						break;
					default : 
						for (Team team : main.getTeamManager().getTeams()) {
							// The first team with a matching material wins; the break below leaves
							// only the team loop, and the switch's own break follows.
							if (team.getTeamMaterial() == material) { // Joins the team !
								PlayerData playerData = main.getPlayerDataManager().getPlayerData(player.getUniqueId());
								if (playerData.getTeam() != null) { // Already in another team
									Bukkit.broadcastMessage(player.getDisplayName() + "§c leaves " + playerData.getTeam().getTag() + "§c Team !");
									playerData.getTeam().removePlayer(player);
								}
								team.addPlayer(player);
								team.giveTeamHat(player);
								// Joining a team clears readiness, so a player who switches teams
								// must mark ready again.
								playerData.setIsReady(false);
								playerData.setTeam(team);
								Bukkit.broadcastMessage(player.getDisplayName() + "§6 joins " + team.getTag() + "§6 Team !");
								cancel = true;
								
								break;
							}
						}
						break;
				}
				
				// Reached only for right-clicks; left-clicks and clicks with an empty hand leave
				// the event as it was.
				event.setCancelled(cancel);
			}
		}
	}
	
	private void playInteract() {
		
	}
}
