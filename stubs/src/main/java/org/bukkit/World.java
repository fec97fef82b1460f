// Stand-in for Bukkit.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
	public List<ItemStack> dropped = new ArrayList<>();
	/**
	 * Only records the item; Bukkit spawns it and returns the entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item){ dropped.add(item); }
}
