package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

/** Stand-in for the Bukkit server API (not a Minecraft server): a block of the world; a spawner keeps its mob here. */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	EntityType spawnedType;

	/**
	 * A class here. In Bukkit, Block is an interface.
	 */
	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		this.spawnedType = null;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public BlockState getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
	}
}
