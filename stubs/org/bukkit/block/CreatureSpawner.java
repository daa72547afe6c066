package org.bukkit.block;

import org.bukkit.entity.EntityType;

/** Stand-in for the Bukkit server API (not a Minecraft server): a spawner's state; as in 1.8, setting the mob changes the block at once. */
public class CreatureSpawner extends BlockState {
	CreatureSpawner(Block block) {
		super(block);
	}

	public EntityType getSpawnedType() {
		return block.spawnedType;
	}

	public void setSpawnedType(EntityType type) {
		block.spawnedType = type;
	}
}
