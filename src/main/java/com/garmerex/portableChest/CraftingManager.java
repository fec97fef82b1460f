/*
 * Registers shaped crafting recipes with the server by material only, then checks the exact stored
 * ItemStacks itself. registerShaped builds the Bukkit recipe and appends a ten-entry list to the
 * shared static shapedRecipes. Both event handlers match the table's proposed result against entry
 * 9 and compare the grid slots with entries 0 to 8. A mismatch clears the result while the table
 * is being prepared, and cancels the craft when the result is taken out.
 */
package com.garmerex.portableChest;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class CraftingManager implements Listener {
	
	/**
	 * Each entry holds nine grid ingredients in row-major order, followed by the result at index
	 * 9; entries are only ever appended.
	 */
	public static List<List<ItemStack>> shapedRecipes = new ArrayList<List<ItemStack>>();
	
	/**
	 * Expects at least nine ingredients, row-major from the top left; AIR slots become spaces in
	 * the shape and get no ingredient key. For example, the wrench list with iron at index 2 and
	 * sticks at 4 and 6 yields the rows "  C", " E ", "G  ".
	 */
	public static void registerShaped(List<ItemStack> ingredients, ItemStack result){
		ShapedRecipe recipe = new ShapedRecipe(result);
		String first = "ABC";
		String second = "DEF";
		String third = "GHI";
		if(ingredients.get(0).getType() == Material.AIR){
			first = first.replaceAll("A", " ");
		}
		if(ingredients.get(1).getType() == Material.AIR){
			first = first.replaceAll("B", " ");
		}
		if(ingredients.get(2).getType() == Material.AIR){
			first = first.replaceAll("C", " ");
		}
		
		if(ingredients.get(3).getType() == Material.AIR){
			second = second.replaceAll("D", " ");
		}
		if(ingredients.get(4).getType() == Material.AIR){
			second = second.replaceAll("E", " ");
		}
		if(ingredients.get(5).getType() == Material.AIR){
			second = second.replaceAll("F", " ");
		}
		
		if(ingredients.get(6).getType() == Material.AIR){
			third = third.replaceAll("G", " ");
		}
		if(ingredients.get(7).getType() == Material.AIR){
			third = third.replaceAll("H", " ");
		}
		if(ingredients.get(8).getType() == Material.AIR){
			third = third.replaceAll("I", " ");
		}
		
		recipe.shape(first, second, third);
		if(ingredients.get(0).getType() != Material.AIR){
			recipe.setIngredient('A', ingredients.get(0).getType());
		}
		if(ingredients.get(1).getType() != Material.AIR){
			recipe.setIngredient('B', ingredients.get(1).getType());
		}
		if(ingredients.get(2).getType() != Material.AIR){
			recipe.setIngredient('C', ingredients.get(2).getType());
		}
		if(ingredients.get(3).getType() != Material.AIR){
			recipe.setIngredient('D', ingredients.get(3).getType());
		}
		if(ingredients.get(4).getType() != Material.AIR){
			recipe.setIngredient('E', ingredients.get(4).getType());
		}
		if(ingredients.get(5).getType() != Material.AIR){
			recipe.setIngredient('F', ingredients.get(5).getType());
		}
		if(ingredients.get(6).getType() != Material.AIR){
			recipe.setIngredient('G', ingredients.get(6).getType());
		}
		if(ingredients.get(7).getType() != Material.AIR){
			recipe.setIngredient('H', ingredients.get(7).getType());
		}
		if(ingredients.get(8).getType() != Material.AIR){
			recipe.setIngredient('I', ingredients.get(8).getType());
		}
		// Copies exactly the first nine ingredients and appends the result, giving the layout the
		// event handlers index into.
		List<ItemStack> recipeItems = new ArrayList<ItemStack>();
		for(int i = 0; i < 9; i++){
			recipeItems.add(ingredients.get(i));
		}
		recipeItems.add(result);
		Bukkit.addRecipe(recipe);
		shapedRecipes.add(recipeItems);
	}
	
	@EventHandler
	public void prepareShaped(PrepareItemCraftEvent e){
		try{
			for(List<ItemStack> recipeItems : shapedRecipes){
				// getResult() is null when no recipe matches, which throws here and lands in the
				// catch block that clears the result.
				if(e.getInventory().getResult().equals(recipeItems.get(9))){
					ItemStack[] contents = e.getInventory().getContents();
					for(int i = 0; i < 9; i++){
						// Slot 0 of the crafting inventory is the result, so grid slot i is
						// contents[i+1]; slots whose stored ingredient is AIR are skipped.
						if(recipeItems.get(i).getType() != Material.AIR && !recipeItems.get(i).equals(contents[i+1])){
							e.getInventory().setResult(null);
						}
					}
				}
			}
		} catch (NullPointerException ex){
			e.getInventory().setResult(null);
			return;
		}
	}
	
	@EventHandler
	public void craftShaped(CraftItemEvent e){
		try{
			for(List<ItemStack> recipeItems : shapedRecipes){
				if(e.getInventory().getResult().equals(recipeItems.get(9))){
					ItemStack[] contents = e.getInventory().getContents();
					for(int i = 0; i < 9; i++){
						if(recipeItems.get(i).getType() != Material.AIR && !recipeItems.get(i).equals(contents[i+1])){
							e.setResult(null);
							e.setCancelled(true);
						}
					}
					// Only when no grid slot failed does it remove the matching items from the
					// inventory and put the stored result on the cursor.
					if(!e.isCancelled()){
						for(ItemStack it : e.getInventory().getContents()){
							e.getInventory().remove(it);
						}
						e.setCursor(recipeItems.get(9));
					}
				}
			}
		} catch (NullPointerException ex){
			e.getInventory().setResult(null);
			return;
		}
	}

}
