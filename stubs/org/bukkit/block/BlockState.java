package org.bukkit.block;

/** Stand-in for the Bukkit server API (not a Minecraft server): the state of a block. */
public class BlockState {
	protected final Block block;

	/**
	 * No update() here, unlike Bukkit.
	 */
	BlockState(Block block) {
		this.block = block;
	}
}
