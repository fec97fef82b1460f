// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class CraftItemEvent extends Event {
	Inventory inventory;
	public ItemStack cursor;
	public CraftItemEvent(Inventory inventory){ this.inventory = inventory; }
	public Inventory getInventory(){ return inventory; }
	public void setCursor(ItemStack item){ cursor = item; }
	/**
	 * Ignores the result, which Bukkit uses to allow or deny the craft.
	 */
	public void setResult(Object result){}
}
