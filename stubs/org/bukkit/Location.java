package org.bukkit;

/** Stand-in for the Bukkit server API (not a Minecraft server): a position in a world. */
public class Location {
	private final World world;
	private final double x, y, z;
	/**
	 * Yaw and pitch always stay 0 here.
	 */
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}
}
