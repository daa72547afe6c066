package fr.lannonia.ospawner.functions;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * A block location kept by world name, written as "world, x, y, z, yaw, pitch" inside each
 * serialized OSpawner.
 */
public class SLocation {

	private String world;
	private int x, y, z;
	private float yaw, pitch;

	/**
	 * Keeps block coordinates only, so x 10.7 is stored as 10. The location's world must not be
	 * null.
	 */
	public SLocation(Location location) {
		this(location.getWorld().getName(), location.getBlockX(), location.getBlockY(), location.getBlockZ(), location.getYaw(), location.getPitch());
	}

	private SLocation(String world, int x, int y, int z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	/**
	 * Null while no world has that name, and getBlock then throws.
	 */
	public World getWorld() {
		return Bukkit.getWorld(world);
	}

	public int getBlockX() {
		return x;
	}

	public int getBlockY() {
		return y;
	}

	public int getBlockZ() {
		return z;
	}

	public Block getBlock() {
		return getWorld().getBlockAt(x, y, z);
	}

	@Override
	public String toString() {
		return world + ", " + x + ", " + y + ", " + z + ", " + yaw + ", " + pitch;
	}

	/**
	 * Gives null unless the string holds the six fields.
	 */
	public static SLocation deserialize(String s) {
		// A world name containing ", " splits into extra fields and gives null. A non-numeric
		// field throws instead.
		String[] split = s.split(", ");
		if (split.length != 6) return null;
		return new SLocation(split[0], Integer.parseInt(split[1]), Integer.parseInt(split[2]), Integer.parseInt(split[3]), Float.parseFloat(split[4]), Float.parseFloat(split[5]));
	}
}
