/*
 * Runs the resource vault, a single arena chest whose location is kept in config and which is
 * refilled with random amounts of each resource. spawnChest fills the chest, raises hasSpawn and
 * schedules ArenaCommandTimer plus either ResetChestTimer or the next spawn. resetChest empties
 * the chest and calls nextChest, which schedules ResourceChestTimer with a delay from
 * getRandomTime. Each timer is handed this manager and a duration.
 */
package fr.obtebex.resourcerusher.chests;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.timers.ArenaCommandTimer;
import fr.obtebex.resourcerusher.timers.ResetChestTimer;
import fr.obtebex.resourcerusher.timers.ResourceChestTimer;
import fr.obtebex.resourcerusher.utils.Stringulations;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestManager
{
	public ChestManager(Main main)
	{
		this.main = main;
		this.loadChest();
	}
	
	private Main main = null;
	
	private Set<Material> resources = new HashSet<Material>();
	private Chest resourceChest = null;
	
	/**
	 * Read from config in loadChest; a lifetime of 0 makes spawnChest skip that timer.
	 */
	private int min_time = 0;
	private int max_time = 0;
	private int max_amount = 0;
	private int arena_command_lifetime = 0;
	private int resource_chest_lifetime = 0;
	
	
	private void loadChest()
	{
		this.resources = this.main.getResourceManager().getResources();
		
		FileConfiguration config = this.main.getConfig();
		this.min_time = config.getInt("chest_spawn_time_min");
		this.max_time = config.getInt("chest_spawn_time_max");
		this.max_amount = config.getInt("resource_chest_max_amount");
		this.arena_command_lifetime = config.getInt("arena_command_lifetime");
		this.resource_chest_lifetime = config.getInt("resource_chest_lifetime");
		
		String sloc = config.getString("resource_chest_location");
		
		if (sloc != null && !sloc.isEmpty())
		{
			Location chestLocation = Stringulations.stringToLocation(sloc);
			Block block = chestLocation.getBlock();
			// A location that holds no chest leaves resourceChest null, so spawnChest will only
			// schedule the next spawn.
			if (block.getType() != Material.CHEST)
				System.out.println(">>>> Resource Chest Location is not a chest.");
			else
			{
				this.resourceChest = (Chest) block.getState();
				// Emptied at load so the vault holds nothing until the first spawn.
				this.resourceChest.getInventory().clear();
			}
			System.out.println("> Arena Chest Loaded");
		}
		else
			System.out.println("> Arena Chest Not Loaded");
	}
	
	public void setResourceChest(Location location)
	{
		Block block = location.getBlock();
    	if (block.getType() != Material.CHEST)
    	{
    		System.out.println(">>>> New Resource Chest Location is not a chest.");
    		return;
    	}
    	this.resourceChest = (Chest) block.getState();
    	this.resourceChest.getInventory().clear();
    	FileConfiguration config = this.main.getConfig();
    	// Persisted so that loadChest finds the same chest on the next start.
    	config.set("resource_chest_location", Stringulations.locationToString(location));
    	this.main.saveConfig();
	}
	
	private boolean hasSpawn = false;
	public boolean hasSpawn() { return this.hasSpawn; }
	public void setSpawn(boolean hasSpawn) { this.hasSpawn = hasSpawn; }
	
	
	/*
	 *  Init chest item
	 */
	public void spawnChest()
	{
		// Without a vault nothing is filled, and the next spawn is timed as after a reset.
		if (this.resourceChest == null)
		{
			this.nextChest();
			return;
		}
		Inventory inventory = this.resourceChest.getInventory();

		
		inventory.clear();
		
		
		// MainCommands allows /rr arena only while this is true.
		this.hasSpawn = true;
		
		// Set Timer for arena command
		if (this.arena_command_lifetime != 0)
		{
			ArenaCommandTimer act = new ArenaCommandTimer(this, this.arena_command_lifetime);
			// First run after 20 ticks, then every 20 ticks, which is once a second at the normal
			// tick rate.
			act.runTaskTimer(this.main, 20, 20);
		}
		
		// Set Timer for chest reset
		if (this.resource_chest_lifetime != 0)
		{
			// When resource_chest_lifetime is 0, no reset timer runs and the next spawn is
			// scheduled at once instead; the following spawnChest clears the chest itself before
			// refilling.
			ResetChestTimer rct = new ResetChestTimer(this, this.resource_chest_lifetime);
			rct.runTaskTimer(this.main, 20, 20);
		}
		else
			this.nextChest();
		
		Random random = new Random();
		
		for(Material material : this.resources)
		{
			// Gives an amount from 0 to max_amount inclusive, so max_amount must be at least 0
			// because nextInt needs a positive bound; for example, max_amount 16 calls
			// nextInt(17).
			int amount = random.nextInt(max_amount + 1);
			inventory.addItem(new ItemStack(material, amount));
			System.out.println("Adding " + material + " x" + amount);
		}
		Bukkit.broadcastMessage("§5The resource vault has been generated !"
				+ "\n§6Enter §r/rr arena§6 to go back to your spawn !");
	}
	
	public void resetChest()
	{
		// Needs resourceChest to be set, otherwise this throws NullPointerException.
		this.resourceChest.getInventory().clear();
		this.nextChest();
		Bukkit.broadcastMessage("§5The resource vault has been reset");
	}
	
	public void nextChest()
	{
		ResourceChestTimer rct = new ResourceChestTimer(this, this.getRandomTime());
		rct.runTaskTimer(this.main, 20, 20);
	}
	
	public int getRandomTime()
	{
		// Equal or inverted bounds both return min_time, so min 60 with max 30 gives 60.
		if (this.min_time == this.max_time)
			return this.min_time;
		if (this.min_time > this.max_time)
			return this.min_time;
		
		Random random = new Random();
		// Example: min 30 and max 60 call nextInt(31), giving 0..30, plus 30, so the result is
		// 30..60 inclusive.
		return random.nextInt(this.max_time - this.min_time + 1) + this.min_time;
	}

	
}
