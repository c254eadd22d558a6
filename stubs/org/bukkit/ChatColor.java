// Stand-in for the Bukkit API: the chat colours Main uses, written as Minecraft's chat reads them.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), WHITE('f'), DARK_RED('4'), GRAY('7'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
