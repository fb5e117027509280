// Stand-in for CraftBukkit's block: a place in a stand-in world.
package org.bukkit.craftbukkit.v1_14_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_14_R1.CraftWorld;

public class CraftBlock implements Block {
	final CraftWorld world;
	final Location location;

	public CraftBlock(CraftWorld world, Location location) {
		this.world = world;
		this.location = location;
	}

	@Override
	public Material getType() { return world.getType(location); }

	@Override
	public void setType(Material type) { world.setType(location, type); }

	/** A chest's state sees and changes the chest's own items. */
	@Override
	public BlockState getState() { return getType() == Material.CHEST ? new CraftChest(this) : new CraftBlockState(this); }

	@Override
	public Location getLocation() { return location.clone(); }
}
