package org.bukkit.material;

import org.bukkit.Material;

/** Stand-in for the Bukkit server API (not a Minecraft server): a material with its data value. */
public class MaterialData {
	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
