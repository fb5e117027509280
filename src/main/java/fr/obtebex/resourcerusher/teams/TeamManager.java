/*
 * Keeps every team in a map keyed by team name and keeps that map in step with teams.yml through
 * the plugin's config file manager. Construction loads the file at once, and loading looks up
 * doors and safe zones by name through main, so those managers must already be reachable from main
 * when a TeamManager is built. Each team is stored under teams.<name> with its color, material,
 * chest and spawn location strings, door name and zone name, and any absent value is written as
 * the string null. createTeam and unregisterTeam write the file right away, while registerTeam
 * only changes the map in memory.
 */
package fr.obtebex.resourcerusher.teams;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.configs.ConfigData;
import fr.obtebex.resourcerusher.doors.Door;
import fr.obtebex.resourcerusher.safezones.SafeZone;
import fr.obtebex.resourcerusher.scoring.Score;
import fr.obtebex.resourcerusher.utils.Stringulations;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class TeamManager {
	
	private ConfigData configData = null;
	private String fileName = "teams.yml";
	
	/**
	 * Team names are unique keys: registering or creating a name that is already present is
	 * refused rather than overwriting the earlier team.
	 */
	private Map<String, Team> teams = new HashMap<String, Team>();
	
	// Public useful methods
	
	// Register a team
	public boolean registerTeam(Team team) {
		if(teams.containsKey(team.getName()))
			return false;
		teams.put(team.getName(), team);
		return true;
	}
	
	// Unregister a team
	public boolean unregisterTeam(Team team) {
		return unregisterTeam(team.getName());
	}
		
	// Unregister a team
	public boolean unregisterTeam(String teamName) {
		if(!teams.containsKey(teamName))
			return false;
		removeTeam(teamName);
		return true;
	}
	
	// Return the team if its exists
	public Team getTeam(String teamName) {
		if(!teams.containsKey(teamName))
			return null;
		return teams.get(teamName);
	}

	// Return if team exist or not
	public boolean teamExist(String teamName) {
		return teams.containsKey(teamName);
	}
	
	/**
	 * Linear search that returns the first team whose list holds the player, or null if none does.
	 * Because HashMap iteration order is unspecified, it is also unspecified which team is found
	 * first for a player added to two teams.
	 */
	public Team getTeamByPlayer(Player player) {
		for(Team team : teams.values()) {
			if(team.isPlayer(player))
				return team;
		}
		return null;
	}
	
	// Get all teams
	public Collection<Team> getTeams() {
		// Returns the map's values view, which reflects later registrations and removals; it is
		// not a copy.
		return teams.values();
	}
	
	private Main main = null;
	
	public TeamManager(Main main) {
		this.main = main;
		loadConfig();
	}
	
	private void loadConfig() {
		configData = main.getConfigFileManager().loadConfigFile(fileName);
		loadTeams();
	}
	
	private void saveConfig() {
		main.getConfigFileManager().saveConfig(configData);
	}
	
	public void loadTeams() {
		// Starts from a new empty map, so teams that were registered only in memory are dropped on
		// reload.
		teams = new HashMap<String, Team>();
		FileConfiguration config = configData.getConfig();
		ConfigurationSection section = config.getConfigurationSection("teams");
		// With no teams section, the method returns early and the map stays empty.
		if(section == null) {
			System.out.println("Could not find teams config file.");
			return;
		}
		for(String teamName : section.getKeys(false)) {			
			// Config colors use & as the code character, so &c becomes the same code with
			// ChatColor.COLOR_CHAR, and saveTeams converts it back. The material value must be an
			// exact Material enum name.
			String color = section.getString(teamName + ".color").replace('&', ChatColor.COLOR_CHAR);
			Material material = Material.valueOf(section.getString(teamName + ".material"));
			Team team = new Team(teamName, color, material);
			// Spawn
			String sSpawn = section.getString(teamName + ".spawnlocation");
			// The string null, in any letter case, marks an unset value and leaves that team field
			// null.
			if(!sSpawn.equalsIgnoreCase("null")) {
				Location spawn = Stringulations.stringToLocation(sSpawn);
				team.setSpawnLocation(spawn);
			}
			// Chest
			String sChest = section.getString(teamName + ".chestlocation");
			if(!sChest.equalsIgnoreCase("null")) {
				Location chest = Stringulations.stringToLocation(sChest);
				team.setChestLocation(chest);
			}
			// Door
			String sDoor = section.getString(teamName + ".doorname");
			if(!sDoor.equalsIgnoreCase("null")) {
				// Only the door name is saved, so the door is resolved through the door manager,
				// and the team gets whatever that lookup returns for the name.
				Door door = main.getDoorGlobal().getDoorManager().getDoor(sDoor);
				team.assignDoor(door);
			}
			// SafeZone
			String sZone = section.getString(teamName + ".zonename");
			if(!sZone.equalsIgnoreCase("null")) {
				SafeZone zone = main.getSafeZoneGlobal().getSafeZoneManager().getZone(sZone);
				team.assignZone(zone);
			}
			teams.put(teamName, team);
		}
	}
	
	public void saveTeams() {
		FileConfiguration config = configData.getConfig();
		for(Team team : teams.values()) {
			String teamName = team.getName();
			config.set("teams." + teamName +".color", team.getColor().replace(ChatColor.COLOR_CHAR, '&'));
			config.set("teams." + teamName +".material", team.getTeamMaterial().toString());
			// Chest and spawn are both turned into strings with Stringulations, the spawn with an
			// extra true flag, and loadTeams reads both back with stringToLocation.
			String chestString = "null";
			Location chest = team.getChestLocation();
			if(chest != null)
				 chestString = Stringulations.locationToString(chest);
			config.set("teams." + teamName +".chestlocation", chestString);
			String spawnString = "null";
			Location spawn = team.getSpawnLocation();
			if(spawn != null)
				spawnString = Stringulations.locationToString(spawn, true);				
			config.set("teams." + teamName +".spawnlocation", spawnString);
			Door door = team.getDoor();
			if(door==null) {
				config.set("teams." + teamName +".doorname", "null");
			} else {
				config.set("teams." + teamName +".doorname", door.getName());
			}
			if(team.hasSafeZone()) {
				SafeZone zone = team.getSafeZone();
				config.set("teams." + teamName +".zonename", zone.getName());
			} else {
				config.set("teams." + teamName +".zonename", "null");
			}
		}
		// The file is written once, after every team's keys have been set.
		saveConfig();
	}
	
	
	// Create a team
	// Return the team created or null if the team already exist
	public Team createTeam(String name, String color, Material material) {
		if(teams.containsKey(name))
			return null;
		Team team = new Team(name, color, material);
		teams.put(name, team);
		// The team is saved at once so that it survives a reload.
		saveTeams();
		return team;
	}
	
	// Delete a team from config
	private void removeTeam(String name) {
		teams.remove(name);
		// The team's section is removed from the config before saving, because saveTeams only
		// writes teams still in the map and would otherwise leave the old entry in the file.
		configData.getConfig().set("teams."+name, null);
		saveTeams();
	}
	
	// Reset all Team chests
	public void resetTeamChests() {
		for(Team team : teams.values()) {
			team.resetChest();
		}
	}
	
	public void sendEndTitles(List<Score> scores) {
		// Winner title
		Team winner = scores.get(0).getTeam();
		for(Player player : winner.getPlayers()) {
			main.getScreenTitle().sendTitle(player, ChatColor.GREEN + "VICTORY", ChatColor.GOLD + "" + scores.get(0).getScore()+" points", 60);
		}
		// Loser titles
		for(int i = 1; i < scores.size(); i++) {
			Score score = scores.get(i);
			for(Player player : score.getTeam().getPlayers()) {
				main.getScreenTitle().sendTitle(player, ChatColor.RED + "DEFEAT", ChatColor.GOLD + "" + score.getScore()+" points", 60);
			}
		}
	}
}
