/*
 * Executor for /rr: it accepts only players, prints a help list when there is no argument, and
 * otherwise routes on the first argument. team, door and zone need the admin_commands permission
 * and go to their own handlers. Anything else, including arena, help and free text, goes to
 * MainCommands. Every handler gets the full args array, so args[0] is still the routing word.
 */
package fr.obtebex.resourcerusher.commands;

import fr.obtebex.resourcerusher.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandsManager implements CommandExecutor
{
	/**
	 * Handlers are built once here, so each keeps the selection_range it read at this point.
	 */
	public CommandsManager(Main main)
	{
		this.main = main;
		
		this.mainCommands = new MainCommands(this.main);
		this.teamCommands = new TeamCommands(this.main);
		this.doorCommands = new DoorCommands(this.main);
		this.zoneCommands = new ZoneCommands(this.main);
	}
	
	private Main main = null;
	
	private MainCommands mainCommands = null;
	private TeamCommands teamCommands = null;
	private DoorCommands doorCommands = null;
	private ZoneCommands zoneCommands = null;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Console and command blocks are refused because every handler works on a Player.
		if(!(sender instanceof Player))
		{
			System.out.println("Les commandes doivent être utilisée par un joueur.");
			return false;
		}
		
		Player player = (Player) sender;
		
		
		if (args.length == 0)
		{
			this.printCommandsList(player);
			// Returning false lets Bukkit also show the usage text set for the command.
			return false;
		}

		// Matching is case-insensitive, so TEAM and team both route here.
		if (args[0].equalsIgnoreCase("team"))
		{
			if (!player.hasPermission("admin_commands"))
			{
				player.sendMessage("§cSorry! You don't have permission to execute that command.");
				return false;
			}
			return(this.teamCommands.execute(player, args));
		}
		
		else if (args[0].equalsIgnoreCase("door"))
		{
			if (!player.hasPermission("admin_commands"))
			{
				player.sendMessage("§cSorry! You don't have permission to execute that command.");
				return false;
			}
			return(this.doorCommands.execute(player, args));
		}
		
		else if (args[0].equalsIgnoreCase("zone"))
		{
			if (!player.hasPermission("admin_commands"))
			{
				player.sendMessage("§cSorry! You don't have permission to execute that command.");
				return false;
			}
			return(this.zoneCommands.execute(player, args));
		}

		// No permission check on this path; MainCommands checks admin_commands itself for arena
		// setchest.
		return (this.mainCommands.execute(player, args));
		
	}
	
	/**
	 * Builds the whole list as one multi-line message; the § codes set chat colours.
	 */
	private void printCommandsList(Player player)
	{
		String message = "§6 -- §rResource Rusher Commands§6--\n";
		message += "§6 --- Base Commands\n";
		message += "§6> rr : §r Command List\n";
		message += "§6> rr <message>: §r Send Message to Team\n";
		message += "§6> rr arena : §r Teleport to team spawn\n";
		// The admin section is added only for holders of admin_commands, the same permission the
		// router checks.
		if (player.hasPermission("admin_commands"))
		{
			message += "§6 --- Admin Commands\n";
			message += "§6> rr : §r Command List\n";
			message += "§6> rr <message>: §r Send Message to Team\n";
			message += "§6> rr arena : §r Teleport to team spawn\n";
			message += "§6> rr arena setChest: §r Set resource chest\n";
			message += "§6> rr door setpoint <1|2> : §r Set door point (1 or 2)\n";
			message += "§6> rr door create <name> : §r Create door\n";
			message += "§6> rr door remove <name> : §r Delete door by name\n";
			message += "§6> rr door list : §r Display door list\n";
			message += "§6> rr door save : §r Save door list\n";
			message += "§6> rr team create <name> <material> <color tag> : §r create a team\n";
			message += "§6> rr team setdoor <team name> <door name> : §r set team door by name\n";
			message += "§6> rr team setzone <team name> <safe zone name>: §r set team safe zone\n";
			message += "§6> rr team setchest <team name> : §r set team chest\n";
			message += "§6> rr team setspawn <team name> : §r set team spawn\n";
			message += "§6> rr team remove <name> : §r Delete a Team by name\n";
			message += "§6> rr team list : §r Display loaded team list\n";
			message += "§6> rr team save : §r Save current Team list\n";
			message += "§6> rr team load : §r Load saved Teams\n";
			message += "§6> rr zone setpoint <1|2> : §r Set zone point (1 or 2)\n";
			message += "§6> rr zone create <name> [above] [bellow] : §r Create zone\n";
			message += "§6> rr zone remove <name> : §r Delete zone by name\n";
			message += "§6> rr zone list : §r Display zone list\n";
			message += "§6> rr zone save : §r Save zone list\n";
		}
		message += "§6 ------ ------ ------";
		player.sendMessage(message);
	}
	
	
	
	
	
}
