// Stand-in for Bukkit: equal by type, amount, name and lore.
package org.bukkit.inventory;

import java.io.Serializable;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Serializable {
	Material type;
	public int amount = 1;
	ItemMeta meta;

	public ItemStack(Material type){ this.type = type; }
	public Material getType(){ return type; }
	public boolean hasItemMeta(){ return meta != null; }
	/**
	 * Returns the live meta when set; Bukkit always returns a copy.
	 */
	public ItemMeta getItemMeta(){ return meta == null ? new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta){ this.meta = meta; }
	public String toString(){ return amount + " " + type; }

	public boolean equals(Object o){ return o instanceof ItemStack item && key().equals(item.key()); }

	List<Object> key(){ return Arrays.asList(type, amount, getItemMeta().getDisplayName(), getItemMeta().getLore()); }
}
