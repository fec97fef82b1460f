// Stand-in for Bukkit: the host sets a player's state.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player {
	String name;
	public UUID uuid = UUID.randomUUID();
	public boolean sneaking;
	public ItemStack itemInHand;
	public Set<String> permissions = new HashSet<>();
	public List<String> messages = new ArrayList<>();
	Inventory inventory = new Inventory(36);
	Location location;

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}

	public String getName(){ return name; }
	public UUID getUniqueId(){ return uuid; }
	public boolean isSneaking(){ return sneaking; }
	public ItemStack getItemInHand(){ return itemInHand; }
	/**
	 * Only listed names count; Bukkit also grants permissions by default and to operators.
	 */
	public boolean hasPermission(String permission){ return permissions.contains(permission); }
	public void sendMessage(String message){ messages.add(message); }
	public Inventory getInventory(){ return inventory; }
	public Location getLocation(){ return location; }
	public World getWorld(){ return location.world; }
}
