// Stand-in for WorldGuard 6.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.*;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	Map<World, RegionManager> managers = new HashMap<>();
	public RegionManager getRegionManager(World world){ return managers.computeIfAbsent(world, w -> new RegionManager()); }
}
