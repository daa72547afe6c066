package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Bukkit server API (not a Minecraft server): an item's name and lore. */
public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore = new ArrayList<>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public List<String> getLore() {
		// Empty list when unset; Bukkit gives null.
		return new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
