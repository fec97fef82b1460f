// Stand-in for Bukkit: an empty slot is null; a crafting grid's slot 0 is its result.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	ItemStack[] contents;

	public Inventory(int size){ contents = new ItemStack[size]; }
	public ItemStack[] getContents(){ return contents.clone(); }
	public void setContents(ItemStack[] items){ contents = items.clone(); }
	public void clear(){ Arrays.fill(contents, null); }
	public ItemStack getItem(int slot){ return contents[slot]; }
	public void setItem(int slot, ItemStack item){ contents[slot] = item; }
	public ItemStack getResult(){ return contents[0]; }
	public void setResult(ItemStack item){ contents[0] = item; }
	public void remove(ItemStack item){ Arrays.asList(contents).replaceAll(slot -> item != null && item.equals(slot) ? null : slot); }
}
