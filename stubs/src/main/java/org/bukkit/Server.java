// Stand-in for the Minecraft server (the host).
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	PluginManager pluginManager = new PluginManager();
	public List<ShapedRecipe> recipes = new ArrayList<>();
	public PluginManager getPluginManager(){ return pluginManager; }
}
