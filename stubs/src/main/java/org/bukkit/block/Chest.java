// Stand-in for Bukkit.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest {
	Inventory inventory = new Inventory(27);
	public Inventory getBlockInventory(){ return inventory; }
	/**
	 * Ignores the name, which Bukkit sets.
	 */
	public void setCustomName(String name){}
}
