// Stand-in for CraftBukkit's world: blocks (air where none was set), the chests' inventories, the
// difficulty, and the items dropped in it.
package org.bukkit.craftbukkit.v1_14_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_14_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftItem;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftInventory;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
	private final String name;
	private Difficulty difficulty = Difficulty.NORMAL;
	private final Map<Location, Material> types = new HashMap<>();
	private final Map<Location, CraftInventory> chests = new HashMap<>();
	public final List<CraftItem> drops = new ArrayList<>();

	public CraftWorld(String name) { this.name = name; }

	@Override
	public String getName() { return name; }

	@Override
	public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, new Location(this, x, y, z)); }

	public Material getType(Location block) { return types.getOrDefault(block, Material.AIR); }

	/** A chest keeps its 27-slot inventory until the block becomes something else. */
	public void setType(Location block, Material type) {
		types.put(block, type);
		if (type == Material.CHEST) chests.computeIfAbsent(block, location -> new CraftInventory(27, location));
		else chests.remove(block);
	}

	public CraftInventory getChestInventory(Location block) { return chests.get(block); }

	@Override
	public Difficulty getDifficulty() { return difficulty; }

	@Override
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

	@Override
	public CraftItem dropItemNaturally(Location location, ItemStack item) {
		// The drop lies at exactly the given place, while Bukkit's dropItemNaturally scatters it
		// by a small random offset; both location and stack are cloned, so later changes to the
		// caller's objects do not reach the drop.
		CraftItem drop = new CraftItem(location.clone(), item.clone());
		drops.add(drop);
		return drop;
	}
}
