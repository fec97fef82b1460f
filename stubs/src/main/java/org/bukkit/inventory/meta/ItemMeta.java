// Stand-in for Bukkit.
package org.bukkit.inventory.meta;

import java.io.Serializable;
import java.util.List;

public class ItemMeta implements Serializable {
	String displayName;
	List<String> lore;
	public boolean hasDisplayName(){ return displayName != null; }
	public String getDisplayName(){ return displayName; }
	public void setDisplayName(String name){ displayName = name; }
	public boolean hasLore(){ return lore != null; }
	/**
	 * Returns the stored list; Bukkit returns a copy.
	 */
	public List<String> getLore(){ return lore; }
	public void setLore(List<String> lore){ this.lore = lore; }
}
