// Stand-in for Bukkit.
package org.bukkit;

public class Location {
	public World world;
	/**
	 * Whole numbers here; Bukkit's Location holds doubles.
	 */
	public int x, y, z;

	public Location(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
