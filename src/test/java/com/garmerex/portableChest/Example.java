/*
 * Runs one pick-up-and-place round on the stub server and prints the result: a player clicks a
 * filled chest at x=0, the item read from inventory slot 0 is placed as a chest at x=1, and
 * messages, lore and restored contents are printed.
 */
package com.garmerex.portableChest;

import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

// The example: a player picks up a chest and places it back.
public class Example {
	
	/**
	 * Starts sneaking with Main.wrench in hand; permissions match only by exact name in the stub.
	 */
	static Player player(World world, String name, String... permissions){
		Player player = new Player(name, new Location(world, 3, 64, 0));
		player.sneaking = true;
		player.itemInHand = Main.wrench;
		player.permissions.addAll(Arrays.asList(permissions));
		return player;
	}
	
	/**
	 * Fills slots 0 and 4; tests compare against a fresh call, so both calls must give equal
	 * contents.
	 */
	static Block chest(World world, int x){
		Block chest = new Block(Material.CHEST, new Location(world, x, 64, 0));
		chest.getState().getBlockInventory().setItem(0, new ItemStack(Material.IRON_INGOT));
		chest.getState().getBlockInventory().setItem(4, new ItemStack(Material.STICK));
		return chest;
	}
	
	public static void main(String[] args) throws Exception {
		Bukkit.server = new Server();
		Bukkit.getPluginManager().load(Files.createTempDirectory("plugins").toFile());
		World world = new World();
		Player player = player(world, "Steve", "pc.pick", "pc.place");
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, chest(world, 0)));
		ItemStack item = player.getInventory().getItem(0);
		Block placed = new Block(Material.CHEST, new Location(world, 1, 64, 0));
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(placed, item, player));
		System.out.println("Told: " + player.messages + "\nLore: " + item.getItemMeta().getLore() + "\nRestored: " + Arrays.toString(placed.getState().getBlockInventory().getContents()));
	}
}
