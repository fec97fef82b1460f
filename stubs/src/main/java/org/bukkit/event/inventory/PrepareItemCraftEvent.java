// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class PrepareItemCraftEvent extends Event {
	Inventory inventory;
	public PrepareItemCraftEvent(Inventory inventory){ this.inventory = inventory; }
	public Inventory getInventory(){ return inventory; }
}
