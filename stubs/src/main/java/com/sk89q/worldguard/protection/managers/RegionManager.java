// Stand-in for WorldGuard 6.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.*;

public class RegionManager {
	Map<String, ProtectedRegion> regions = new HashMap<>();
	/**
	 * Returns the live map that tests fill; WorldGuard returns an unmodifiable copy.
	 */
	public Map<String, ProtectedRegion> getRegions(){ return regions; }
}
