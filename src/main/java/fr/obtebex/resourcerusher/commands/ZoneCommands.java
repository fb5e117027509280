/*
 * Handles the safe zone subcommands a player sends. Creating a zone takes two steps. First,
 * setpoint stores corner locations, taken from the block the player looks at, in the shared safe
 * zone creator. Later, create turns both stored points into a named zone with optional extra
 * height above and below. remove, list and save go through the safe zone manager, and each result
 * is reported in chat.
 */
package fr.obtebex.resourcerusher.commands;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.safezones.SafeZone;
import fr.obtebex.resourcerusher.utils.Stringulations;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ZoneCommands extends CommandsHandler{

	public ZoneCommands(Main main) {
		super(main);
	}

	/**
	 * Returns true for help, a completed create and a completed remove. setpoint, list, save and
	 * unknown subcommands fall through to the final false.
	 */
	@Override
	public boolean execute(Player player, String[] args) {
		
		if(args.length == 1) {
			printCommands(player);
			return true;
		}
		
		String specifier = args[1];
		
		if(specifier.equalsIgnoreCase("help")) {
			
			printCommands(player);
			return true;
			
		} else if(specifier.equalsIgnoreCase("setpoint")) {
			
			if(args.length < 3) {
				player.sendMessage("§6Commands needs to specify point: §7/rr zone setpoint <1|2>");
				return false;
			}
			String point = args[2];
			// The target location is taken before the point number is checked. A value other than
			// 1 or 2 stores nothing and sends no message.
			Location location = player.getTargetBlock(null, selection_range).getLocation();
			
			if(point.equalsIgnoreCase("1")) {
				main.getSafeZoneGlobal().getSafeZoneCreator().setFirstPoint(location);
				player.sendMessage("§5>Zone First Point set up !§r at : " + Stringulations.locationToChatString(location));
			}else if(point.equalsIgnoreCase("2")) {
				main.getSafeZoneGlobal().getSafeZoneCreator().setSecondPoint(location);
				player.sendMessage("§5>Zone Second Point set up !§r at : " + Stringulations.locationToChatString(location));
			}
			
		} else if(specifier.equalsIgnoreCase("create")) {
			
			boolean cancel = false;
			// Both points are checked before cancelling, so a player missing both gets two error
			// lines. These checks come before the argument count check, so a missing name is
			// reported only once both points exist.
			if(main.getSafeZoneGlobal().getSafeZoneCreator().getFirstPoint() == null) {
				player.sendMessage("§cError: Zone Point 1 need to be set up.");
				cancel = true;
			}
			if(main.getSafeZoneGlobal().getSafeZoneCreator().getSecondPoint() == null) {
				player.sendMessage("§cError: Zone Point 2 need to be set up.");
				cancel = true;
			}
			if(cancel) return false;
			
			if(args.length < 3) {
				player.sendMessage("§6Commands needs to specify name: §7/rr zone create <name> [above] [bellow]");
				return false;
			}
			
			// Above and below are optional and default to 0. Non-numeric input gets the usage.
			int above = 0;
			int bellow = 0;
			try {
				if(args.length > 3) {
					// Integer.valueOf accepts a sign, so an argument of -2 gives -2.
					above = Integer.valueOf(args[3]);
				}
				if(args.length > 4) {
					bellow = Integer.valueOf(args[4]);
				}
			} catch (NumberFormatException e) {
				player.sendMessage("§6Commands needs numbers: §7/rr zone create <name> [above] [bellow]");
				return false;
			}
			
			String name = args[2];
			
			// A duplicate name is rejected here, before the creator is asked to build anything.
			if(main.getSafeZoneGlobal().getSafeZoneManager().zoneExist(name)) {
				player.sendMessage("§cZone named §r" + name + "§c already exist.");
				return false;
			}
			
			// The creator builds the zone from its two stored points and the two heights. A false
			// result means nothing was created.
			if(!main.getSafeZoneGlobal().getSafeZoneCreator().createZone(name, above, bellow)) {
				player.sendMessage("§cError: Could not create zone.");
				return false;
			}
			
			player.sendMessage("§a> Safe zone §r" + name + "§a created !");
			return true;
			
		}else if(specifier.equalsIgnoreCase("remove")) {
			
			if(args.length < 3) {
				player.sendMessage("§cArgument Missing : §6/rr zone remove <zone name>");
				return false;
			}
			
			String name = args[2];
			
			// Existence is checked first so an unknown name gets its own message. A false from
			// unregisterZone is then reported separately.
			if(!main.getSafeZoneGlobal().getSafeZoneManager().zoneExist(name)) {
				player.sendMessage("§cZone named §r" + name + "§c not found.");
				return false;
			}
			
			if(!main.getSafeZoneGlobal().getSafeZoneManager().unregisterZone(name)) {
				player.sendMessage("§cCould not remove safe zone §r" + name + "§a.");
				return false;
			}
			
			player.sendMessage("§aSafe zone §r" + name + "§a removed !");
			return true;
			
		}else if(specifier.equalsIgnoreCase("list")) {
			
			String message = "§6[ Zone list -- ]\n";
			// Each zone is listed by name and by the location returned from getMin, one line per
			// zone, and all of it goes out in one message.
			for(SafeZone zone : main.getSafeZoneGlobal().getSafeZoneManager().getZones()) message += "§r<§a" + zone.getName() + "§r>§5 located at §r" +Stringulations.locationToChatString(zone.getMin()) + "\n";
			message += "§6[ -- Zone list]";
			
			player.sendMessage(message);
			
		}else if(specifier.equalsIgnoreCase("save")) {
			
			// The confirmation is sent after the manager's save call, without checking any result.
			main.getSafeZoneGlobal().getSafeZoneManager().saveZones();
			player.sendMessage("§6> Safe zones saved !");
			
			
		}else {
			// Unlike the team commands, an unknown subcommand gets a hint rather than the full
			// help text.
			player.sendMessage("§cCommand not found. Try §r/rr zone §6or §r/rr zone help§c.");
		}
		
		
		return false;
	}

	@Override
	public void printCommands(Player player) {
		
		String message = "§6 -- §r'zone' Commands List from Resource Rusher §6--\n";
		
		message += "§6> rr zone setpoint <1|2> : §r Set zone point (1 or 2)\n";
		message += "§6> rr zone create <name> [above] [bellow] : §r Create zone\n";
		message += "§6> rr zone remove <name> : §r Delete zone by name\n";
		message += "§6> rr zone list : §r Display zone list\n";
		message += "§6> rr zone save : §r Save zone list\n";
		
		message += "§6 ------ ------ ------";
		
		player.sendMessage(message);
		
	}
}
