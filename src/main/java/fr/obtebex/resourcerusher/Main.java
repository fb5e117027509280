/*
 * Bukkit plugin entry point: on enable it writes the default config if none exists, builds every
 * manager and binds the rr command, and on disable it shuts down doors and safe zones and saves
 * teams. Each manager gets this instance and reaches the others through the getters below.
 * Construction order therefore matters: a manager that reads another in its constructor needs that
 * one built first. All manager fields stay null until onEnable runs.
 */
package fr.obtebex.resourcerusher;

import fr.obtebex.resourcerusher.chests.ChestManager;
import fr.obtebex.resourcerusher.commands.CommandsManager;
import fr.obtebex.resourcerusher.configs.ConfigFileManager;
import fr.obtebex.resourcerusher.doors.DoorGlobal;
import fr.obtebex.resourcerusher.events.EventManager;
import fr.obtebex.resourcerusher.gamestates.GameStateManager;
import fr.obtebex.resourcerusher.players.PlayerDataManager;
import fr.obtebex.resourcerusher.resources.ResourceManager;
import fr.obtebex.resourcerusher.safezones.SafeZoneGlobal;
import fr.obtebex.resourcerusher.scoring.ScoreCalculator;
import fr.obtebex.resourcerusher.teams.TeamManager;
import fr.obtebex.resourcerusher.utils.ScreenTitle;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {

		// Runs before any manager or command handler is built, because their constructors read
		// config values such as chest timings and selection_range.
		this.saveDefaultConfig();

		this.setupManagers();
		this.loadCommands();

	}

	@Override
	public void onDisable() {
		this.closeManagers();
		super.onDisable();
	}

	// Managers access
	private GameStateManager gameStateManager = null;
	public GameStateManager getGameStateManager() { return gameStateManager; }

	private ConfigFileManager configFileManager = null;
	public ConfigFileManager getConfigFileManager() { return configFileManager; }

	private DoorGlobal doorGlobal = null;
	public DoorGlobal getDoorGlobal() { return doorGlobal; }

	private SafeZoneGlobal safeZoneGlobal = null;
	public SafeZoneGlobal getSafeZoneGlobal() { return safeZoneGlobal; }

	private TeamManager teamManager = null;
	public TeamManager getTeamManager(){ return teamManager; }
	
	private EventManager eventManager = null;
	public EventManager getEventManager(){ return eventManager; }
	
	private ScreenTitle screenTitle = null;
	public ScreenTitle getScreenTitle(){ return screenTitle; }
	
	private PlayerDataManager playerDataManager = null;
	public PlayerDataManager getPlayerDataManager(){ return playerDataManager; }
	
	private ScoreCalculator scoreCalculator = null;
	public ScoreCalculator getScoreCalculator(){ return scoreCalculator; }

	private ResourceManager resourceManager = null;
	public ResourceManager getResourceManager() { return resourceManager; }

	private ChestManager chestManager = null;
	public ChestManager getChestManager() { return chestManager; }

	private void setupManagers() {
		this.screenTitle = new ScreenTitle();
		this.gameStateManager = new GameStateManager(this);
		this.configFileManager = new ConfigFileManager(this);
		this.doorGlobal = new DoorGlobal(this);
		this.safeZoneGlobal = new SafeZoneGlobal(this);
		this.teamManager = new TeamManager(this);
		this.eventManager = new EventManager(this);
		this.playerDataManager = new PlayerDataManager(this);
		this.scoreCalculator = new ScoreCalculator(this);
		// ResourceManager must exist before ChestManager, whose constructor copies its resource
		// set.
		this.resourceManager = new ResourceManager(this);
		this.chestManager = new ChestManager(this);
	}
	/**
	 * Only doors, safe zones and teams get a shutdown step; the other managers have none here.
	 */
	private void closeManagers() {
		this.doorGlobal.onDisable();
		this.safeZoneGlobal.onDisable();
		this.teamManager.saveTeams();
	}
	
	public void loadTitles() {
		// Replaces the instance, so code still holding the old one from getScreenTitle keeps using
		// that old one.
		this.screenTitle = new ScreenTitle();
	}

	// -- Commands
	private void loadCommands() { this.getCommand("rr").setExecutor(new CommandsManager(this)); }

}
