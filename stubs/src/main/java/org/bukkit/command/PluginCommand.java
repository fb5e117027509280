// Stand-in for Bukkit's PluginCommand: a plugin.yml command handed to its executor.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		if (usage != null) usageMessage = usage;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** When the executor returns false the sender gets the usage, "<command>" replaced by the label. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success && !usageMessage.isEmpty()) {
			for (String line : usageMessage.replace("<command>", label).split("\n")) sender.sendMessage(line);
		}
		return success;
	}
}
