// Stand-in for Bukkit.
package org.bukkit;

public class ChatColor {
	public static final String GRAY = "\u00a77", RED = "\u00a7c";

	/**
	 * Converts only lowercase codes; Bukkit also converts uppercase ones.
	 */
	public static String translateAlternateColorCodes(char alt, String text){
		return text.replaceAll(alt + "([0-9a-fk-or])", "\u00a7$1");
	}
}
