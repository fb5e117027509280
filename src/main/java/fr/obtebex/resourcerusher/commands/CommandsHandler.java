/*
 * Base for the rr subcommand handlers; the config selection_range overwrites the 5 default, since
 * field initializers run before the constructor body.
 */
package fr.obtebex.resourcerusher.commands;

import fr.obtebex.resourcerusher.Main;

import org.bukkit.entity.Player;

public abstract class CommandsHandler
{
	public CommandsHandler(Main main)
	{
		this.main = main;
		this.selection_range = this.main.getConfig().getInt("selection_range");
	}
	
	protected Main main = null;
	
	public abstract boolean execute(Player player, String[] args);
	public abstract void printCommands(Player player);
	
	protected int selection_range = 5;
}
