package org.bukkit.entity;

/** Stand-in for the Bukkit server API (not a Minecraft server): the mobs the plug-in's spawners hold. */
public enum EntityType {
	/**
	 * Bukkit lists every entity type, not these five.
	 */
	ZOMBIE, PIG_ZOMBIE, COW, IRON_GOLEM, SKELETON
}
