/*
 * Handles the team subcommands a player sends. execute reads the subcommand from args[1], checks
 * the argument count it needs, and then creates, removes, configures, lists, saves or loads teams
 * through the plugin's team manager. The setchest, setdoor, setzone and setspawn subcommands find
 * the team through getTeam. They then attach a chest block, door, safe zone or spawn point, taken
 * from the player's view, the door manager, the safe zone manager or the player's position. Each
 * outcome is reported to the player as a chat message.
 */
package fr.obtebex.resourcerusher.commands;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.doors.Door;
import fr.obtebex.resourcerusher.safezones.SafeZone;
import fr.obtebex.resourcerusher.teams.Team;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class TeamCommands extends CommandsHandler{

	public TeamCommands(Main main) {
		super(main);
	}

	/**
	 * Returns true only for help and for a create, remove or configuration step that completes.
	 * Every rejected input returns false, and so do list, save, load and unknown subcommands,
	 * because they fall through to the final return.
	 */
	@Override
	public boolean execute(Player player, String[] args) {
		
		// With a single argument there is no subcommand, so the help text is shown before args[1]
		// is read.
		if(args.length == 1) {
			
			printCommands(player);
			return true;
			
		}
		
		String specifier = args[1];
		
		if (specifier.equalsIgnoreCase("create")) {

			// Indexes 2 to 4 are read below, so at least five arguments are needed, and any extra
			// ones are ignored.
			if(args.length < 5) {
				player.sendMessage("§6Commands needs to specify point: §7/rr team create <name> <material> <color tag>");
				return false;
			}
			
			String name = args[2];
			String material = args[3];
			// Ampersand codes become section-sign colour codes, so a tag typed as &c is stored as
			// §c.
			String color = args[4].replace('&', '§');
			
			// An upper-cased name that matches no Material constant is reported. A null team is
			// reported as a name already taken.
			Material teamMaterial = null;
			try {
				teamMaterial = Material.valueOf(material.toUpperCase());
			} catch (IllegalArgumentException e) {
				player.sendMessage("§6> Material <§r" + material + "§6> not found.");
				return false;
			}
			Team team = main.getTeamManager().createTeam(name, color, teamMaterial);
			if(team == null) {
				player.sendMessage("§6> Team Name already taken.");
				return false;
			}
			
			player.sendMessage("§a> Team " + team.getTag() + "§a created !");
			return true;
			
		}else if(specifier.equalsIgnoreCase("remove")){
			
			if(args.length < 3) {
				player.sendMessage("§6Commands needs to specify point: §7/rr team remove <name>");
				return false;
			}
			
			String name = args[2];
			
			if(main.getTeamManager().unregisterTeam(name)) {
				
				player.sendMessage("§a> Team§r " + name + "§a removed !");
				return true;
			}else {
				player.sendMessage("§6> Team <§r" + name + "§6> not found");
				return false;
			}
			
		}else if(specifier.equalsIgnoreCase("setchest")) {
			
			if(args.length < 3) {
				player.sendMessage("§6Commands needs to specify point: §7/rr team setchest <team name>");
				return false;
			}
			
			// The block the player is looking at, within the inherited selection_range, is the
			// chest candidate. Its type is checked before the team is looked up, so a wrong block
			// is reported even when the team name is also wrong.
			Location location = player.getTargetBlock(null, selection_range).getLocation();
			
			if(!(location.getBlock().getType() == Material.CHEST)) {
				player.sendMessage("§6> You must look at a chest.");
				return false;
			}
			
			// getTeam returns null for an unknown name, so the null test is the only existence
			// check needed here.
			Team team = getTeam(args[2]);
			
			if(team == null) {
				player.sendMessage("§6> Team <§r" + args[2] + "§6> not found.");
				return false;
			}
			
			team.setChestLocation(location);
			player.sendMessage("§5> Team <§r" + args[2] + "§5> chest set up.");
			
			return true;
			
		}else if(specifier.equalsIgnoreCase("setdoor")) {
			
			if(args.length < 4) {
				player.sendMessage("§6Commands needs to specify point: §7/rr team setdoor <team name> <door name>");
				return false;
			}
			
			String teamname = args[2];
			String doorname = args[3];
			
			Team team = getTeam(teamname);
			if(team == null) {
				player.sendMessage("§6> Team <§r" + teamname + "§6> not found.");
				return false;
			}
			
			// The door is looked up only after the team is found. A bad team name is therefore
			// reported first, even when the door name is also wrong.
			Door door = main.getDoorGlobal().getDoorManager().getDoor(doorname);
			if(door == null) {
				player.sendMessage("§6> Door <§r" + doorname + "§6> not found.");
				return false;
			}
			
			team.assignDoor(door);
			player.sendMessage("§5> Door §r" + door.getName() + "§5 assigned to Team §r" + teamname + "§5>.");
			return true;
			
		}else if(specifier.equalsIgnoreCase("setzone")) {
			
			if(args.length < 4) {
				player.sendMessage("§6Commands needs to specify point: §7/rr team setzone <team name> <safe zone name>");
				return false;
			}
			
			String teamname = args[2];
			String zonename = args[3];
			
			Team team = getTeam(teamname);
			if(team == null) {
				player.sendMessage("§6> Team <§r" + teamname + "§6> not found.");
				return false;
			}
			
			// The same order applies as for doors: the team is checked first, then the zone name
			// is resolved through the safe zone manager.
			SafeZone zone = main.getSafeZoneGlobal().getSafeZoneManager().getZone(zonename);
			if(zone == null) {
				player.sendMessage("§6> Zone <§r" + zonename + "§6> not found.");
				return false;
			}

			team.assignZone(zone);
			player.sendMessage("§5> Zone §r" + zone.getName() + "§5 assigned to Team §r" + teamname + "§5>.");
			return true;
			
		}else if(specifier.equalsIgnoreCase("setspawn")) {
			
			if(args.length < 3) {
				player.sendMessage("§6Commands needs to specify point: §7/rr team setspawn <team name>");
				return false;
			}
			
			// The spawn is the player's current position raised by half a block, so standing at y
			// 64.0 stores y 64.5.
			Location location = player.getLocation();
			location.add(0, 0.5, 0);
			
			Team team = getTeam(args[2]);
			
			if(team == null) {
				player.sendMessage("§6> Team <§r" + args[2] + "§5> not found.");
				return false;
			}
			
			team.setSpawnLocation(location);
			player.sendMessage("§5> Team <§r" + args[2] + "§5> spawn set up.");
			
			return true;
			
		}else if(specifier.equalsIgnoreCase("list")) {
			
			String message = "§6[ Team list -- ]\n";
			// Each team tag gets its own line between the header and the footer, and the whole
			// list goes out as one message. With no teams, only the header and footer are sent.
			for(Team team: main.getTeamManager().getTeams()) message += "§6> " +  team.getTag() + "\n";
			message += "§6[ -- Team list]";
			player.sendMessage(message);
			
		}else if(specifier.equalsIgnoreCase("save")) {
			// Saving is left entirely to the team manager, and the confirmation is sent without
			// checking any result.
			main.getTeamManager().saveTeams();
			player.sendMessage("§a> Teams Saved !");
		}else if(specifier.equalsIgnoreCase("load")) {
			// Loading is also left to the team manager, with the same unconditional confirmation.
			main.getTeamManager().loadTeams();
			player.sendMessage("§a> Teams Loaded !");
		}else {
			// An unknown subcommand gets an error line followed by the full help text.
			player.sendMessage("§cCommand not found");
			printCommands(player);
		}
		
		
		return false;
	}
	
	/**
	 * Asks teamExist first and returns null when it is false, so the manager's getTeam is only
	 * reached for names it reports as existing.
	 */
	private Team getTeam(String name) {
		if(!main.getTeamManager().teamExist(name)) {
			return null;
		}
		
		return main.getTeamManager().getTeam(name);
	}

	@Override
	public void printCommands(Player player) {
		
		String message = "§6 -- §r'team' Commands list from Mineral Rusher §6--\n";
		
		message += "§6> rr team create <name> <material> <color tag> : §r create a team\n";
		message += "§6> rr team setdoor <team name> <door name> : §r set team door by name\n";
		message += "§6> rr team setzone <team name> <safe zone name>: §r set team safe zone\n";
		message += "§6> rr team setchest <team name> : §r set team chest\n";
		message += "§6> rr team setspawn <team name> : §r set team spawn\n";
		
		message += "§6> rr team remove <name> : §r Delete a Team by name\n";
		message += "§6> rr team list : §r Display loaded team list\n";
		message += "§6> rr team save : §r Save current Team list\n";
		message += "§6> rr team load : §r Load saved Teams\n";
		
		message += "§6 ------ ------ ------";
		
		player.sendMessage(message);
	}
}
