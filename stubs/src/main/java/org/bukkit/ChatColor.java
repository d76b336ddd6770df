// Stand-in for the Bukkit API (host program): the chat colours the plug-in and bcCore use.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
