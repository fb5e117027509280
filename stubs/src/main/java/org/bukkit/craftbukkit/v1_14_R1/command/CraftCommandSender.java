// Stand-in for a command sender of the stand-in server: it keeps what it receives, for tests, and
// prints it on the console marked with its name. An op has every permission, another sender none.
package org.bukkit.craftbukkit.v1_14_R1.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class CraftCommandSender implements CommandSender {
	private final String name;
	private boolean op;
	public final List<String> received = new ArrayList<>();

	public CraftCommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	/** The text without its colour codes. */
	public static String plain(String text) { return text.replaceAll("\u00A7.", ""); }

	public void show(String text) {
		received.add(text);
		for (String line : text.split("\n")) System.out.println("[" + name + "] " + plain(line));
	}

	@Override
	public void sendMessage(String message) { show(message); }

	@Override
	public String getName() { return name; }

	@Override
	public boolean hasPermission(String permission) { return op; }

	public void setOp(boolean op) { this.op = op; }
}
