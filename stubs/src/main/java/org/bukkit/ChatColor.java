// Stand-in for Bukkit's ChatColor: the colours ResourceRusher names.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GREEN('a'), RED('c'), RESET('r');

	public static final char COLOR_CHAR = '\u00A7';

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return new String(new char[] { COLOR_CHAR, code }); }
}
