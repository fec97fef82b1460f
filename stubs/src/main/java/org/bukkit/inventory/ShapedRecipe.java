// Stand-in for Bukkit.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class ShapedRecipe {
	public String[] shape;
	public Map<Character, Material> ingredients = new HashMap<>();

	/**
	 * Ignores the result, which Bukkit's recipe keeps.
	 */
	public ShapedRecipe(ItemStack result){}
	public void shape(String... rows){ shape = rows; }
	public void setIngredient(char key, Material material){ ingredients.put(key, material); }
}
