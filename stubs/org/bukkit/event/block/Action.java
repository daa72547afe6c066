package org.bukkit.event.block;

/** Stand-in for the Bukkit server API (not a Minecraft server): the kinds of click on a block. */
public enum Action {
	/**
	 * Bukkit also has air clicks and PHYSICAL.
	 */
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
