// Stand-in of Bukkit's ChatColor: the text of a colour is the section sign and its code.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), RED('c'), GREEN('a'), DARK_GREEN('2'), BLUE('9'), LIGHT_PURPLE('d'), DARK_PURPLE('5');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
