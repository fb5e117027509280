// Stand-in for Bukkit's Entity: only what ResourceRusher and the stand-in server call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
	UUID getUniqueId();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);
}
