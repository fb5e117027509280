// Stand-in for Bukkit's Server: only what ResourceRusher and the stand-in server call.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	int broadcastMessage(String message);

	World getWorld(String name);

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(UUID id);
}
