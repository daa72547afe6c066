package org.bukkit;

/** Stand-in for the Bukkit server API (not a Minecraft server): the materials the plug-in uses. */
public enum Material {
	/**
	 * Only a few materials here, unlike Bukkit.
	 */
	AIR, STONE, IRON_BLOCK, MOB_SPAWNER, WOOL, STAINED_GLASS_PANE, GOLD_INGOT, DIAMOND_PICKAXE, MONSTER_EGG, SKULL_ITEM
}
