// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	Material type;
	Location location;
	Chest state = new Chest();

	public Block(Material type, Location location){
		this.type = type;
		this.location = location;
	}

	public Material getType(){ return type; }
	public void setType(Material type){ this.type = type; }
	/**
	 * Returns one live chest for any block type; Bukkit returns a fresh snapshot.
	 */
	public Chest getState(){ return state; }
	public Location getLocation(){ return location; }
	public World getWorld(){ return location.world; }
	public int getX(){ return location.x; }
	public int getY(){ return location.y; }
	public int getZ(){ return location.z; }
}
