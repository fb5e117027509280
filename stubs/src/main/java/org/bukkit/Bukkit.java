// Stand-in for Bukkit's static access to the server: only what ResourceRusher calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	/** Each new stand-in server takes the place of the last one. */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static Player getPlayer(UUID id) { return server.getPlayer(id); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
