// Stand-in for CraftBukkit's block state: the block's type when the state was taken.
package org.bukkit.craftbukkit.v1_14_R1.block;

import org.bukkit.Material;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
	final CraftBlock block;
	private final Material type;

	CraftBlockState(CraftBlock block) {
		this.block = block;
		this.type = block.getType();
	}

	/** Without force a state of another type than the block's is not applied. */
	@Override
	public boolean update() { return block.getType() == type; }
}
