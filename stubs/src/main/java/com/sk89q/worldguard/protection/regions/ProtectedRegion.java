// Stand-in for WorldGuard 6: a cuboid.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.domains.DefaultDomain;
import org.bukkit.Location;

public class ProtectedRegion {
	Location min, max;
	DefaultDomain members = new DefaultDomain(), owners = new DefaultDomain();

	/**
	 * A concrete cuboid built from two locations; WorldGuard's ProtectedRegion is abstract and
	 * takes an id.
	 */
	public ProtectedRegion(Location min, Location max){
		this.min = min;
		this.max = max;
	}

	public boolean contains(int x, int y, int z){
		return x >= min.x && x <= max.x && y >= min.y && y <= max.y && z >= min.z && z <= max.z;
	}

	public DefaultDomain getMembers(){ return members; }
	public DefaultDomain getOwners(){ return owners; }
}
