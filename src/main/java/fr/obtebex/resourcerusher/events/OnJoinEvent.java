/*
 * Registers player data for every joining player. While the game is waiting, it sets the player up
 * for the lobby with a title, peaceful difficulty and the wait game mode; when a game is already
 * running, it shows a notice and makes them a spectator.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.gamestates.GameState;

import org.bukkit.Difficulty;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoinEvent extends BaseEvent {

	public OnJoinEvent(Main main) {
		super(main);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		main.getPlayerDataManager().registerPlayer(event.getPlayer().getUniqueId());
		if (main.getGameStateManager().isGameState(GameState.WAITING)) {
			joinGame(event.getPlayer());
		}
		else {
			gameAlreadyRunning(event.getPlayer());
		}
	}
	
	private void gameAlreadyRunning(Player player) {
		main.getScreenTitle().sendTitle(player, "§6Mineral Contest", "§cThe Game is Currently Running ...", 60);
		main.getGameStateManager().setSpecGameMode(player);
	}
	
	private void joinGame(Player player) {
		if (player == null) {
			return;
		}
		if (main.getScreenTitle() != null) {
			main.getScreenTitle().sendTitle(player, "§6Mineral Contest", "§5Join a Team !", 60);
		}
		else {
			// When titles are not loaded yet, they are loaded here and no title is sent for this
			// join.
			main.loadTitles();
		}
		
		player.getWorld().setDifficulty(Difficulty.PEACEFUL);
		main.getGameStateManager().setWaitGameMode(player);
	}
}
