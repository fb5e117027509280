/*
 * Handles /rr door, where args[1] picks the action and args[2] carries the point number or door
 * name. setpoint records one of two corner blocks at the player's crosshair in the door creator
 * from DoorGlobal. create builds a named door from both stored points. remove, list and save act
 * on the door manager.
 */
package fr.obtebex.resourcerusher.commands;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.doors.Door;
import fr.obtebex.resourcerusher.utils.Stringulations;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class DoorCommands extends CommandsHandler
{
	public DoorCommands(Main main)
	{
		super(main);
	}
	
	@Override
	public boolean execute(Player player, String[] args)
	{
		// A bare /rr door shows this handler's help.
		if(args.length == 1)
		{
			this.printCommands(player);
			return true;
		}
		
		String specifier = args[1];
		
		if (specifier.equalsIgnoreCase("setpoint"))
		{
			if (args.length < 3)
			{
				player.sendMessage("§6Commands needs to specify point: §7/rr door setpoint <1|2>");
				return false;
			}
			
			// Get target location
			String point = args[2];
			// A null set makes only air transparent, so the target is the first solid block within
			// selection_range.
			Location location = player.getTargetBlock(null, this.selection_range).getLocation();
			// Only 1 or 2 are accepted; any other value sends nothing and ends at the final return
			// false.
			if (point.equalsIgnoreCase("1"))
			{
				this.main.getDoorGlobal().getDoorCreator().setFirstPoint(location);
				player.sendMessage("§5> Door First Point set up !§r at : " + Stringulations.locationToChatString(location));
			}
			else if (point.equalsIgnoreCase("2"))
			{
				this.main.getDoorGlobal().getDoorCreator().setSecondPoint(location);
				player.sendMessage("§5> Door Second Point set up !§r at : " + Stringulations.locationToChatString(location));
			}
		}
		
		else if (specifier.equalsIgnoreCase("create"))
		{
			// Both points are checked before returning, so the player sees every missing point at
			// once.
			boolean cancel = false;
			if (this.main.getDoorGlobal().getDoorCreator().getFirstPoint() == null)
			{
				player.sendMessage("§cError: Door Point 1 need to be set up.");
				cancel = true;
			}
			if (this.main.getDoorGlobal().getDoorCreator().getSecondPoint() == null)
			{
				player.sendMessage("§cError: Door Point 2 need to be set up.");
				cancel = true;
			}
			if (cancel)
				return false;
			
			if (args.length < 3)
			{
				player.sendMessage("§6Commands needs to specify name: §7/rr door create <name>");
				return false;
			}
			
			String name = args[2];
			
			// Names that are already registered are refused here before createDoor is tried.
			if (this.main.getDoorGlobal().getDoorManager().getDoor(name) != null)
			{
				player.sendMessage("§c> Door §r" + name + "§a already exist.");
				return false;
			}
			
			// createDoor signals failure only through its boolean, so the player gets a generic
			// message.
			if (this.main.getDoorGlobal().getDoorCreator().createDoor(name))
			{
				player.sendMessage("§a> Door §r" + name + "§a created !");
				return true;
			}
			player.sendMessage("§c> Could not create door §r" + name);
			return false;
		}
		
		else if (specifier.equalsIgnoreCase("remove"))
		{
			if (args.length < 3)
			{
				player.sendMessage("§6Commands needs to specify name: §7/rr door remove <name>");
				return false;
			}
			
			String name = args[2];
			
			// The reply follows the boolean that unregisterDoor returns.
			if (this.main.getDoorGlobal().getDoorManager().unregisterDoor(name))
			{
				player.sendMessage("§a> Door §r" + name + "§a removed !");
				return true;
			}
			player.sendMessage("§6> Could not remove door §r" + name);
			return false;
		}
		
		else if (specifier.equalsIgnoreCase("list"))
		{
			String message = "§6[ Door list -- ]\n";
			// Adds one line per door with its name and its center location.
			for (Door door : main.getDoorGlobal().getDoorManager().getDoorList())
			{
				message += "§r<§a" + door.getName() + "§r>§5 located at §r" + Stringulations.locationToChatString(door.getCenter()) + "\n";
			}
			message += "§6[ -- Door list]";
			
			player.sendMessage(message);
			return false;
		}
		
		else if (specifier.equalsIgnoreCase("save"))
		{
			this.main.getDoorGlobal().getDoorManager().saveDoors();
			player.sendMessage("§a> Doors saved !");
		}
		
		else
		{
			player.sendMessage("§cCommand not found");
			this.printCommands(player);
		}
		return false;
	}

	/**
	 * Help for the door subcommands only.
	 */
	@Override
	public void printCommands(Player player)
	{
		String message = "§6 -- §r'door' Commands List from Resource Rusher §6--" + "\n";
		message += "§6> rr door setpoint <1|2> : §r Set door point (1 or 2)" + "\n";
		message += "§6> rr door create <name> : §r Create door" + "\n";
		message += "§6> rr door remove <name> : §r Delete door by name" + "\n";
		message += "§6> rr door list : §r Display door list" + "\n";
		message += "§6> rr door save : §r Save door list" + "\n";
		message += "§6 ------ ------ ------";
		player.sendMessage(message);
	}
}
