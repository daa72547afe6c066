package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/** Stand-in for the Bukkit server API (not a Minecraft server): a flat world, STONE up to y=63 and AIR above until set. */
public class World {
	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		// Flat terrain here: stone up to 63.
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z, y <= 63 ? Material.STONE : Material.AIR));
	}
}
