// Stand-in for Bukkit's Command: a command with the usage line of its plugin.yml.
package org.bukkit.command;

public abstract class Command {
	protected String usageMessage = "";

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
