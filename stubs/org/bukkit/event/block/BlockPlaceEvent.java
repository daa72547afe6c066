package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player places a block. */
public class BlockPlaceEvent extends Event {
	private final boolean canBuild;

	public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player player, boolean canBuild) {
		// Every argument but canBuild is dropped, unlike Bukkit, which keeps them for its getters.
		this.canBuild = canBuild;
	}

	public boolean canBuild() {
		return canBuild;
	}
}
