/*
 * Plugin entry point that lets players pick up a chest with its contents and place them back
 * later. onEnable stores the shared instance, detects the WorldGuard and ASkyBlock hooks, writes
 * config defaults, creates saves.yml and registers the wrench recipe. pick serializes a chest's
 * contents into saves.yml under a new key and gives the player a chest item whose first lore line
 * carries that key. place reads the key back from the lore, restores the contents into the placed
 * chest and deletes the entry. Both handlers reload saves.yml from disk on every event.
 */
package com.garmerex.portableChest;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Template for the tool; pick recognizes it only by display name, not by material or lore.
	 */
	public static ItemStack wrench;
	public static Main instance;
	public static String prefix;
	public static WorldGuardPlugin worldGuard;
	public static boolean aSkyBlock;
	/**
	 * Names of players whose next interact event is skipped; pick toggles a name in and out on
	 * each event that passes the island check.
	 */
	public static List<String> doubletrigger = new ArrayList<String>();

	public void onEnable(){
		instance = this;
		worldGuard = getWorldGuard();
		aSkyBlock = getASkyBlock();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new CraftingManager(), this);
		prefix = ChatColor.translateAlternateColorCodes('&', "&c&lPortable &8&lChest &r&8\u00bb &7");
		if(!getDataFolder().exists()){
			getDataFolder().mkdirs();
		}
		getConfig().addDefault("allowCrafting", true);
		getConfig().addDefault("pickMessage", "You have picked up a portable chest.");
		getConfig().addDefault("placeMessage", "You have placed a portable chest!.");
		getConfig().options().copyDefaults(true);
		saveConfig();
		File saves = new File(instance.getDataFolder().getAbsolutePath(), "saves.yml");
		if(!saves.exists()){
			try {
				saves.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		wrench = new ItemStack(Material.STICK);
		ItemMeta wrenchm = wrench.getItemMeta();
		wrenchm.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&e&lWrench"));
		wrenchm.setLore(Arrays.asList("Shift right-click a chest with this tool to", "pick up a chest with all items in it."));
		wrench.setItemMeta(wrenchm);
		// Row-major 3x3 grid: iron ingot top right, stick in the centre, stick bottom left.
		List<ItemStack> items = Arrays.asList(new ItemStack(Material.AIR), new ItemStack(Material.AIR), new ItemStack(Material.IRON_INGOT),
				new ItemStack(Material.AIR), new ItemStack(Material.STICK), new ItemStack(Material.AIR),
				new ItemStack(Material.STICK), new ItemStack(Material.AIR), new ItemStack(Material.AIR));
		// The recipe is registered only here, so a change to allowCrafting takes effect on the
		// next enable.
		if(instance.getConfig().getBoolean("allowCrafting")){
			CraftingManager.registerShaped(items, wrench);
		}
	}
	
	private WorldGuardPlugin getWorldGuard(){
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	    // Returning null turns off the region check in pick, which tests worldGuard for null.
	    if(plugin == null || !(plugin instanceof WorldGuardPlugin)){
	    	getLogger().info("Worldguard plugin not found, disabling hook.");
	        return null;
	    }
	    getLogger().info("WorldGuard plugin has been found, hooking into it!.");
	    return (WorldGuardPlugin) plugin;
	}
	
	/**
	 * Only checks that a plugin with that name is loaded; the result gates the island check in
	 * pick.
	 */
	private boolean getASkyBlock(){
		Plugin plugin = getServer().getPluginManager().getPlugin("ASkyBlock");
	    if(plugin == null){
	    	getLogger().info("ASkyBlock plugin not found, disabling hook.");
	        return false;
	    }
	    getLogger().info("ASkyBlock plugin has been found, hooking into it!.");
	    return true;
	}
	
	@EventHandler
	public void pick(PlayerInteractEvent e){
		if(e.isCancelled()){
			return;
		}
		// With ASkyBlock present, clicks outside any island, or on an island where the player is
		// not in the member list, are ignored before the double-trigger toggle runs.
		if(aSkyBlock){
			Island island = ASkyBlockAPI.getInstance().getIslandAt(e.getClickedBlock().getLocation());
			if(island == null || !island.getMembers().contains(e.getPlayer().getUniqueId())){
				return;
			}
		}
		if(doubletrigger.contains(e.getPlayer().getName())){
			doubletrigger.remove(e.getPlayer().getName());
			return;
		}
		// The name is added before the sneak, block and tool checks, so every second event from a
		// player that reaches this point is skipped, whatever was clicked.
		doubletrigger.add(e.getPlayer().getName());
		if(!e.getPlayer().isSneaking() || !(e.getClickedBlock().getType().equals(Material.CHEST) || e.getClickedBlock().getType().equals(Material.TRAPPED_CHEST))){
			return;
		}
		if(e.getPlayer().getItemInHand() == null){
			return;
		}
		if(!e.getPlayer().getItemInHand().hasItemMeta() || !e.getPlayer().getItemInHand().getItemMeta().hasDisplayName() ||
				!e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equals(wrench.getItemMeta().getDisplayName())){
			return;
		}
		// Lacking pc.pick cancels the interaction, whereas the region denial below only returns.
		if(!e.getPlayer().hasPermission("pc.pick")){
			e.getPlayer().sendMessage(prefix + "You have no permission to pick a portable chest.");
			e.setCancelled(true);
			return;
		}
		// Region check only applies when the WorldGuard hook is active
		if(worldGuard != null){
			RegionManager regionManager = worldGuard.getRegionManager(e.getClickedBlock().getWorld());
			// The player must be a member or owner of every region that contains the block; the
			// first region that fails stops the pickup.
			for(Map.Entry<String, ProtectedRegion> entry : regionManager.getRegions().entrySet()){
	  			if(entry.getValue().contains(e.getClickedBlock().getX(), e.getClickedBlock().getY(), e.getClickedBlock().getZ())){
	  				if(!(entry.getValue().getMembers().getUniqueIds().contains(e.getPlayer().getUniqueId()) || entry.getValue().getOwners().getUniqueIds().contains(e.getPlayer().getUniqueId()))){
						e.getPlayer().sendMessage(prefix + "You have no permission to pick a portable chest here.");
						return;
					}
	  			}
			}
		}
		Chest c = (Chest) e.getClickedBlock().getState();
		// getBlockInventory covers only this chest block, so a double chest gives up one half at a
		// time.
		ItemStack[] items = c.getBlockInventory().getContents();
		// The contents are copied out and the block inventory is emptied before the block becomes
		// air, so the serialized copy is the only record of the items.
		c.getBlockInventory().clear();
		e.getClickedBlock().setType(Material.AIR);
		String serItems = bukkitSerialize(items);
		ItemStack serChest = new ItemStack(Material.CHEST);
		ItemMeta serChestm = serChest.getItemMeta();
		String uuid = UUIDManager.newTimeUUID();
		File saves = new File(instance.getDataFolder().getAbsolutePath(), "saves.yml");
		FileConfiguration savesc = YamlConfiguration.loadConfiguration(saves);
		savesc.set(uuid, serItems);
		// Counts occupied slots, not item amounts: a chest holding three stacks of 64 shows Size :
		// 3.
		int size = 0;
		for(int i = 0; i < items.length; i++){
			if(items[i] != null){
				size++;
			}
		}
		serChestm.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&r&fChest"));
		serChestm.setLore(Arrays.asList(ChatColor.RED + "UUID : " + ChatColor.GRAY + uuid, ChatColor.RED + "Size : " + ChatColor.GRAY + size));
		serChest.setItemMeta(serChestm);
		boolean full = true;
		// Slots 0 to 35 are the hotbar and main inventory; the item goes into the first empty one,
		// otherwise it is dropped at the player's feet.
		for(int i = 0; i < 36; i++){
			ItemStack item = e.getPlayer().getInventory().getItem(i);
			if(item == null){
				full = false;
				e.getPlayer().getInventory().setItem(i, serChest);
				break;
			}
		}
		if(full){
			e.getPlayer().getWorld().dropItemNaturally(e.getPlayer().getLocation(), serChest);
		}
		try {
			savesc.save(saves);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		e.getPlayer().sendMessage(prefix + getConfig().getString("pickMessage"));
	}
	
	@EventHandler(ignoreCancelled = true)
	public void place(BlockPlaceEvent e){
		if(e.isCancelled()){
			return;
		}
		File saves = new File(instance.getDataFolder().getAbsolutePath(), "saves.yml");
		FileConfiguration savesc = YamlConfiguration.loadConfiguration(saves);
		if(!(e.getBlockPlaced().getType().equals(Material.CHEST) || e.getBlockPlaced().getType().equals(Material.TRAPPED_CHEST))){
			return;
		}
		if(e.getItemInHand() == null){
			return;
		}
		if(!e.getItemInHand().hasItemMeta() || !e.getItemInHand().getItemMeta().hasLore()){
			return;
		}
		// Only items whose first lore line starts with the red UUID label written in pick are
		// treated as portable chests.
		if(!e.getItemInHand().getItemMeta().getLore().get(0).startsWith(ChatColor.RED + "UUID : ")){
			return;
		}
		if(!e.getPlayer().hasPermission("pc.place")){
			e.getPlayer().sendMessage(prefix + "You have no permission to place a portable chest.");
			e.setCancelled(true);
			return;
		}
		// Splits on " : " plus the gray colour code and takes the second part, so lore "§cUUID :
		// §7abc" yields "abc".
		String uuid = e.getItemInHand().getItemMeta().getLore().get(0).split(" : " + ChatColor.GRAY)[1];
		String serItems = savesc.getString(uuid);
		// Removing the entry means a key restores contents only once; a later item with the same
		// key finds no stored string.
		savesc.set(uuid, null);
		ItemStack[] items = (ItemStack[]) bukkitDeserialize(serItems);
		Chest c = (Chest) e.getBlockPlaced().getState();
		c.setCustomName(ChatColor.translateAlternateColorCodes('&', "&r&8Chest"));
		c.getBlockInventory().setContents(items);
		e.getPlayer().sendMessage(prefix + getConfig().getString("placeMessage"));
		try {
			savesc.save(saves);
		} catch (IOException ex){
		}
	}
	
	/**
	 * Writes the object with BukkitObjectOutputStream, which handles ConfigurationSerializable
	 * values such as ItemStack, and returns it as line-wrapped Base64; any exception yields null.
	 */
	public static String bukkitSerialize(Object obj){
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			BukkitObjectOutputStream dataOutput = new BukkitObjectOutputStream(outputStream);
			dataOutput.writeObject(obj);
			dataOutput.close();
			return Base64Coder.encodeLines(outputStream.toByteArray());
		} catch (Exception e){
			return null;
		}
	}

	/**
	 * Reverses bukkitSerialize and returns null on a read or class-lookup failure; place casts the
	 * result to ItemStack[].
	 */
	public static Object bukkitDeserialize(String data){
		try {
			ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(data));
			BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);
			Object obj = dataInput.readObject();
			dataInput.close();
			return obj;
		} catch (ClassNotFoundException | IOException e){
			return null;
		}
	}
}
