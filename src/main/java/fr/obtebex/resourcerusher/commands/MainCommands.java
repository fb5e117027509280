/*
 * Handles /rr words that team, door and zone do not claim. arena teleports a player to their team
 * spawn while a vault is spawned, and arena setchest lets admins choose the vault chest. help
 * prints the list, and any other words are sent as a message to the player's team.
 */
package fr.obtebex.resourcerusher.commands;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.teams.Team;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class MainCommands extends CommandsHandler
{
	public MainCommands(Main main)
	{
		super(main);
	}

	@Override
	public boolean execute(Player player, String[] args)
	{
		if (args.length == 0)
		{
			this.printCommands(player);
		}
		else if (args.length > 0)
		{
			String label = args[0];
			
			if (label.equalsIgnoreCase("arena"))
			{
				if (args.length == 1)
				{
					// hasSpawn is raised by ChestManager.spawnChest; until then the arena stays
					// closed.
					if (!this.main.getChestManager().hasSpawn()) 
					{
						player.sendMessage("§6There is no event in the arena. Try later.");
						return false;
					}
					
					Team team = this.main.getTeamManager().getTeamByPlayer(player);
					// A player without a team is neither teleported nor told why.
					if (team != null)
						team.teleportPlayerToSpawn(player);
					return false;
					
				}
				else if(args.length == 2 && args[1].equalsIgnoreCase("setchest"))
				{
					// Checked here because CommandsManager routes arena without any permission
					// check.
					if (!player.hasPermission("admin_commands"))
					{
						player.sendMessage("§cSorry! You don't have permission to execute that command.");
						return false;
					}
					
					Location location = player.getTargetBlock(null, this.selection_range).getLocation();
					// Checked here so the player gets feedback, since setResourceChest only logs
					// to the console when the block is not a chest.
					if (location.getBlock().getType() != Material.CHEST)
					{
						player.sendMessage("§6> You must look at a chest.");
						return false;
					}


					this.main.getChestManager().setResourceChest(location);

					player.sendMessage("§a> Arena Chest Location defined !");
					return true;
				}
			}
			else if (label.equalsIgnoreCase("help"))
			{
				this.printCommands(player);
				return true;
			}
			else
			{
				// A player without a team falls through to the final return false with no message.
				Team team = this.main.getTeamManager().getTeamByPlayer(player);
				if (team != null)
				{
					StringBuilder builder = new StringBuilder();
					// Joins all args with a trailing space, so /rr hello team sends "hello team ".
					for(int i = 0; i < args.length; i++)
					{
						builder.append(args[i] + " ");
					}
					
					String message = builder.toString();
					team.teamMessageFromPlayer(player, message);
					
					return false;
				}
				
			}
		}
		return false;

	}

	@Override
	public void printCommands(Player player)
	{
		String message = "§6 -- §'rr' Commands from Resource Rusher §6--" + "\n";
		message += "§6> rr : §r Command List" + "\n";
		message += "§6> rr <message>: §r Send Message to Team\n";
		message += "§6> rr arena : §r Teleport to team spawn" + "\n";
		message += "§6> rr arena setChest: §r Set resource chest" + "\n";
		message += "§6 ------ ------ ------";
		player.sendMessage(message);
	}
	
}
