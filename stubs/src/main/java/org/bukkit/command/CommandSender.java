// Stand-in for Bukkit's CommandSender: only what ResourceRusher and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
