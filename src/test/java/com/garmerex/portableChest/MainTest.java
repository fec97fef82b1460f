/*
 * Drives the plugin through the stub Bukkit server and checks what it writes, makes and says.
 * Before each test the statics Main.doubletrigger and CraftingManager.shapedRecipes are cleared,
 * and the plugin is loaded into a new server and temporary folder, so each test sees the default
 * config.yml and an empty saves.yml. call runs the matching registered handlers at once; tests
 * then read blocks, inventories, messages and saves.yml.
 */
package com.garmerex.portableChest;

import static com.garmerex.portableChest.Example.*;
import static org.junit.Assert.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.wasteofplastic.askyblock.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MainTest {
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	World world = new World();
	
	@Before
	public void start() throws Exception {
		Main.doubletrigger.clear();
		CraftingManager.shapedRecipes.clear();
		// A new Server also brings a new plugin manager, so listeners from the last load no longer
		// fire.
		Bukkit.server = new Server();
		Bukkit.getPluginManager().load(plugins.getRoot());
	}
	
	Path file(String name){
		return plugins.getRoot().toPath().resolve("PortableChest/" + name);
	}
	
	/**
	 * Files.readString throws if saves.yml was never written, so even the empty check in enable
	 * proves the file exists.
	 */
	String saves() throws Exception {
		return Files.readString(file("saves.yml"));
	}
	
	void call(Event event) throws Exception {
		Bukkit.getPluginManager().callEvent(event);
	}
	
	/**
	 * Slot 0 is the result and slots 1 to 9 are the 3x3 rows, so the shape '  C', ' E ', 'G  '
	 * puts iron at 3 and sticks at 5 and 7.
	 */
	Inventory grid(){
		Inventory grid = new Inventory(10);
		grid.setResult(Main.wrench);
		grid.setItem(3, new ItemStack(Material.IRON_INGOT));
		grid.setItem(5, new ItemStack(Material.STICK));
		grid.setItem(7, new ItemStack(Material.STICK));
		return grid;
	}
	
	@Test
	public void enable() throws Exception {
		assertEquals(Map.of("allowCrafting", true, "pickMessage", "You have picked up a portable chest.", "placeMessage", "You have placed a portable chest!."), new Yaml().load(Files.readString(file("config.yml"))));
		assertEquals("", saves());
		assertArrayEquals(new String[] {"  C", " E ", "G  "}, Bukkit.server.recipes.get(0).shape);
		assertEquals(Map.of('C', Material.IRON_INGOT, 'E', Material.STICK, 'G', Material.STICK), Bukkit.server.recipes.get(0).ingredients);
		// start reuses the same folder, so the reloaded plugin reads this edited config and adds
		// no recipe.
		Files.writeString(file("config.yml"), "allowCrafting: false");
		start();
		assertTrue(Bukkit.server.recipes.isEmpty());
	}
	
	@Test
	public void pickUpAChest() throws Exception {
		Player player = player(world, "Alex", "pc.pick");
		Block chest = chest(world, 0);
		call(new PlayerInteractEvent(player, chest));
		assertEquals(Material.AIR, chest.getType());
		ItemStack item = player.getInventory().getItem(0);
		assertEquals(Material.CHEST, item.getType());
		// The label §cUUID : §7 is 11 characters, so substring(11) leaves just the UUID text.
		String uuid = item.getItemMeta().getLore().get(0).substring(11);
		assertEquals(1, UUID.fromString(uuid).version());
		assertEquals(Arrays.asList("\u00a7cUUID : \u00a77" + uuid, "\u00a7cSize : \u00a772"), item.getItemMeta().getLore());
		assertTrue(saves().contains(uuid));
		assertEquals(Main.prefix + "You have picked up a portable chest.", player.messages.get(0));
	}
	
	@Test
	public void refusedOrDropped() throws Exception {
		Player stranger = player(world, "Sam");
		Block chest = chest(world, 0);
		PlayerInteractEvent click = new PlayerInteractEvent(stranger, chest);
		call(click);
		assertEquals(Main.prefix + "You have no permission to pick a portable chest.", stranger.messages.get(0));
		assertTrue(click.isCancelled());
		assertEquals(Material.CHEST, chest.getType());
		Player player = player(world, "Alex", "pc.pick");
		// All 36 slots hold wrenches, so the picked chest item has to end up in world.dropped.
		player.getInventory().setContents(Collections.nCopies(36, Main.wrench).toArray(new ItemStack[36]));
		call(new PlayerInteractEvent(player, chest));
		// Sam lacks pc.place, so placing the dropped item is refused; his second message follows
		// the earlier pick refusal.
		BlockPlaceEvent place = new BlockPlaceEvent(chest(world, 1), world.dropped.get(0), stranger);
		call(place);
		assertEquals(Main.prefix + "You have no permission to place a portable chest.", stranger.messages.get(1));
		assertTrue(place.isCancelled());
	}
	
	@Test
	public void placeAPortableChest() throws Exception {
		Player player = player(world, "Alex", "pc.pick", "pc.place");
		call(new PlayerInteractEvent(player, chest(world, 0)));
		Block placed = new Block(Material.CHEST, new Location(world, 1, 64, 0));
		call(new BlockPlaceEvent(placed, player.getInventory().getItem(0), player));
		assertArrayEquals(chest(world, 0).getState().getBlockInventory().getContents(), placed.getState().getBlockInventory().getContents());
		assertEquals("{}\n", saves());
		assertEquals(Main.prefix + "You have placed a portable chest!.", player.messages.get(1));
	}
	
	@Test
	public void craftTheWrench() throws Exception {
		Inventory grid = grid();
		call(new PrepareItemCraftEvent(grid));
		assertEquals(Main.wrench, grid.getResult());
		CraftItemEvent craft = new CraftItemEvent(grid);
		call(craft);
		// Completing the craft hands the wrench to the cursor and empties all ten slots, the
		// result included.
		assertEquals(Main.wrench, craft.cursor);
		assertArrayEquals(new ItemStack[10], grid.getContents());
		assertFalse(craft.isCancelled());
		grid = grid();
		// A wrench in slot 7 in place of a stick must cancel the craft, keep the ingredients and
		// give no result when prepared.
		grid.setItem(7, Main.wrench);
		craft = new CraftItemEvent(grid);
		call(craft);
		assertTrue(craft.isCancelled());
		assertNotNull(grid.getItem(3));
		call(new PrepareItemCraftEvent(grid));
		assertNull(grid.getResult());
	}
	
	@Test
	public void regionAndIslandHooks() throws Exception {
		// start already loaded the plugin without hooks, so a new Server is made and both hook
		// plugins are registered before loading again.
		Bukkit.server = new Server();
		WorldGuardPlugin worldGuard = new WorldGuardPlugin();
		Bukkit.getPluginManager().plugins.put("WorldGuard", worldGuard);
		Bukkit.getPluginManager().plugins.put("ASkyBlock", new JavaPlugin());
		Bukkit.getPluginManager().load(plugins.getRoot());
		// The island reaches 50 from the origin in x and z and the region spans -5 to 5, so the
		// chest at x=0 lies in both and the one at x=99 in neither.
		Island island = new Island(new Location(world, 0, 64, 0), 50);
		ASkyBlockAPI.getInstance().islands.add(island);
		ProtectedRegion region = new ProtectedRegion(new Location(world, -5, 0, -5), new Location(world, 5, 255, 5));
		worldGuard.getRegionManager(world).getRegions().put("home", region);
		Player visitor = player(world, "Sam", "pc.pick"), guest = player(world, "Kim", "pc.pick"), member = player(world, "Alex", "pc.pick");
		island.getMembers().addAll(Arrays.asList(guest.uuid, member.uuid));
		region.getMembers().getUniqueIds().add(member.uuid);
		Block chest = chest(world, 0);
		call(new PlayerInteractEvent(visitor, chest));
		// Sam's click is ignored without any message, and the chest is still there for Kim's try.
		assertTrue(visitor.messages.isEmpty());
		call(new PlayerInteractEvent(guest, chest));
		assertEquals(Main.prefix + "You have no permission to pick a portable chest here.", guest.messages.get(0));
		assertEquals(Material.CHEST, chest.getType());
		call(new PlayerInteractEvent(member, chest(world, 99)));
		call(new PlayerInteractEvent(member, chest));
		assertEquals(Material.AIR, chest.getType());
	}
}
