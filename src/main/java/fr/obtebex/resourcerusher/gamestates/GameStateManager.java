/*
 * Drives a match through its phases. Players wait in adventure mode and toggle ready items; once
 * enough are online and all are ready, a start timer runs, then play begins under a game timer,
 * and the ending computes scores. Each phase setter updates the shared current state and applies
 * world difficulty, game modes, inventories and team teleports. Timing and setup values are read
 * from the plugin config once, in the constructor, and each timer is built with this manager or
 * the plugin and scheduled every 20 ticks.
 */
package fr.obtebex.resourcerusher.gamestates;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.players.PlayerData;
import fr.obtebex.resourcerusher.teams.Team;
import fr.obtebex.resourcerusher.timers.GameTimer;
import fr.obtebex.resourcerusher.timers.RespawnTimer;
import fr.obtebex.resourcerusher.timers.StartTimer;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class GameStateManager
{
	private Main main = null;
	public GameStateManager(Main main)
	{
		this.main = main;
		
		// Missing int keys read as 0, but game_difficulty must be present because its value is
		// upper-cased directly and later passed to Difficulty.valueOf.
		FileConfiguration config = this.main.getConfig();
		min_player = config.getInt("min_player");
		start_delay = config.getInt("start_delay");
		game_length = config.getInt("game_length");
		respawn_delay = config.getInt("respawn_delay");
		game_difficulty = config.getString("game_difficulty").toUpperCase();
		give_iron_armor = config.getInt("give_iron_armor");
	}
	
	/**
	 * Field initializers run before the constructor body even though they appear after it, so the
	 * config values always replace these defaults.
	 */
	private int min_player = 0;
	private int start_delay = 0;
	private int game_length = 0;
	private int respawn_delay = 0;
	private String game_difficulty = "normal";
	private int give_iron_armor = 0;
	
	//GAME STATE//
	private GameState currentGameState = GameState.WAITING;
	
	public boolean isGameState(GameState gameState)
	{
		if(currentGameState == gameState) return true;
		else return false;
	}
	
	//GAME STATE WAITING //
	public void setWaitState()
	{
		currentGameState = GameState.WAITING;
		// The world named "world" stays peaceful while players wait.
		Bukkit.getWorld("world").setDifficulty(Difficulty.PEACEFUL);
	}
	
	//GAME STATE STARTING //
	public void setStartState()
	{
		currentGameState = GameState.STARTING;
		Bukkit.broadcastMessage("§5The game starts in §6"+start_delay+"§5 secs.");
		StartTimer startTimer = new StartTimer(this,start_delay);
		// A 20-tick delay and a 20-tick period make the timer run once per second, since 20 ticks
		// make 1 s.
		startTimer.runTaskTimer(main,20,20);
	}
	
	//GAME STATE PLAYING //
	public void setPlayState()
	{
		currentGameState = GameState.PLAYING;
		Bukkit.broadcastMessage("§aThe game begins !");
		main.getResourceManager().broadcastMessage();
		// The upper-cased config text must name a Difficulty constant; for example "normal"
		// becomes NORMAL, and any unknown name throws.
		Bukkit.getWorld("world").setDifficulty(Difficulty.valueOf(game_difficulty));
		main.getTeamManager().resetTeamChests();
		// Teams are teleported and cleared first, then the loop below sets survival mode, which
		// clears inventories again and may add armor.
		for(Team team : main.getTeamManager().getTeams())
		{
			team.teleportAllPlayerToSpawn();
			team.clearPlayerInventories();
		}
		for(Player player : Bukkit.getOnlinePlayers())
		{
			setPlayGameMode(player);
			// The title sender may be null, so titles are skipped without it.
			if(main.getScreenTitle() != null) main.getScreenTitle().sendTitle(player, "§cFIGHT", "§6for the glory !",60);
		}
		main.getChestManager().nextChest();
		GameTimer gameTimer = new GameTimer(this,game_length);
		gameTimer.runTaskTimer(main,20,20);
	}
	
	//GAME STATE ENDING //
	public void setEndState()
	{
		currentGameState = GameState.ENDING;
		Bukkit.broadcastMessage("§aThe game is ended !");
		for(Player player : Bukkit.getOnlinePlayers())
		{
			setSpecGameMode(player);
		}
		for(Team team : main.getTeamManager().getTeams())
		{
			team.teleportAllPlayerToSpawn();
			team.clearPlayerInventories();
		}
		main.getScoreCalculator().calculateScores();
	}
	
	//GAME MODE//
	public void setWaitGameMode(Player player)
	{
		player.setGameMode(GameMode.ADVENTURE);
		player.setHealth(20D);
		player.setFoodLevel(20);
		givePlayerWaitItems(player);
	}
	
	public void setPlayGameMode(Player player)
	{
		player.setGameMode(GameMode.SURVIVAL);
		player.setHealth(20D);
		player.setFoodLevel(20);
		player.getInventory().clear();
		// Any nonzero give_iron_armor value equips the player, and equipPlayer clears the
		// inventory again before adding items.
		if(give_iron_armor != 0) equipPlayer(player);
	}
	
	public void setSpecGameMode(Player player)
	{
		player.setGameMode(GameMode.SPECTATOR);
		player.setHealth(20D);
		player.setFoodLevel(20);
		player.getInventory().clear();
	}
	
	public void setDeathGameMode(Player player)
	{
		setSpecGameMode(player);
		// The player stays a spectator while the respawn timer counts respawn_delay seconds at one
		// run per second.
		RespawnTimer respawnTimer = new RespawnTimer(main,player,respawn_delay);
		respawnTimer.runTaskTimer(main, 20, 20);
	}
	
	public void respawnPlayer(Player player)
	{
		PlayerData data = main.getPlayerDataManager().getPlayerData(player.getUniqueId());
		if(data != null)
		{
			Team team = data.getTeam();
			if(team != null)
			{
				team.teleportPlayerToSpawn(player);
			}
		}
		// Survival mode is restored even without data or a team, in which case the player is not
		// teleported.
		setPlayGameMode(player);
	}
	
	//MINI FUNCTION
	
	private void checkAllReady()
	{
		// With min_player 4 and 3 players online, diffPlayers is 1 and the shortfall is announced;
		// with 4 or more online, every online player must also be ready.
		int diffPlayers = min_player - Bukkit.getOnlinePlayers().size();
		if(diffPlayers > 0)
		{
			Bukkit.broadcastMessage("§6Need §c"+diffPlayers+"§6 to start the game.");
		}
		else
		{
			for(Player player : Bukkit.getOnlinePlayers())
			{
				PlayerData playerData = main.getPlayerDataManager().getPlayerData(player.getUniqueId());
				// Stops at the first player who is not ready, so nothing is broadcast and the
				// start is not triggered.
				if(playerData.isReady() == false) return;
			}
			Bukkit.broadcastMessage("§aAll players are ready !");
			setStartState();
		}
	}
	
	//ITEM
	public void equipPlayer(Player player)
	{
		// The team is looked up from the player so that its hat can become the helmet.
		equipPlayer(player,main.getTeamManager().getTeamByPlayer(player));
	}
	
	public void equipPlayer(Player player, Team team)
	{
		PlayerInventory inventory = player.getInventory();
		
		inventory.clear();
		//EQUIP
		
		inventory.setHelmet(team.getTeamHat());
		inventory.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		inventory.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		inventory.setBoots(new ItemStack(Material.IRON_BOOTS));
		
		//ITEM
		inventory.addItem(new ItemStack(Material.IRON_SWORD));
		inventory.addItem(new ItemStack(Material.BOW));
		inventory.addItem(new ItemStack(Material.ARROW,64));
		
	}
	
	public void givePlayerWaitItems(Player player)
	{
		PlayerInventory inventory = player.getInventory();
		inventory.clear();
		// The ready item is added first to the just-cleared inventory, so it lands in slot 0, the
		// slot that switchPlayerReady replaces.
		inventory.addItem(getReadyChamp());
		for(Team team : main.getTeamManager().getTeams())
		{
			inventory.addItem(team.getTeamSelector());
		}
	}
	
	public ItemStack getReadyChamp()
	{
		ItemStack mush = new ItemStack(Material.RED_MUSHROOM);
		ItemMeta mushMeta = mush.getItemMeta();
		mushMeta.setDisplayName("§aSet Ready !");
		mush.setItemMeta(mushMeta);
		return mush;
	}
	
	public ItemStack getNotReadyChamp()
	{
		ItemStack mush = new ItemStack(Material.BROWN_MUSHROOM);
		ItemMeta mushMeta = mush.getItemMeta();
		mushMeta.setDisplayName("§cSet Not Ready");
		mush.setItemMeta(mushMeta);
		return mush;
	}
	
	/**
	 * wasReady is the state before the toggle: true marks the player not ready and shows the ready
	 * item again, while false needs a team before marking the player ready.
	 */
	public void switchPlayerReady(Player player, boolean wasReady)
	{
		PlayerInventory inventory = player.getInventory();
		PlayerData playerData = main.getPlayerDataManager().getPlayerData(player.getUniqueId());
		if(wasReady)
		{
			inventory.setItem(0, getReadyChamp());
			player.sendMessage("§6 You are now §cNOT READY§6 !");
			playerData.setIsReady(false);
		}
		else
		{
			if(playerData.getTeam() == null)player.sendMessage("§cYou have to pick a Team to be ready.");
			else
			{
				inventory.setItem(0,getNotReadyChamp());
				player.sendMessage("§6 You are now §aREADY§6 !");
				playerData.setIsReady(true);
				// Only a player becoming ready can trigger the start check.
				checkAllReady();
			}
		}
	}
}
