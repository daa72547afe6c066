package org.bukkit.inventory.meta;

/** Stand-in for the Bukkit server API (not a Minecraft server): a head's owner. */
public class SkullMeta extends ItemMeta {
	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
