// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	/**
	 * Tests assign this freely; Bukkit's setServer rejects a second server.
	 */
	public static Server server;
	public static PluginManager getPluginManager(){ return server.getPluginManager(); }
	public static void addRecipe(ShapedRecipe recipe){ server.recipes.add(recipe); }
}
