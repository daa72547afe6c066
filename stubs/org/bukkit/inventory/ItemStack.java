package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

/** Stand-in for the Bukkit server API (not a Minecraft server): an item with its data value; its meta is copied in and out. */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public MaterialData getData() {
		return new MaterialData(type, (byte) durability);
	}

	public ItemMeta getItemMeta() {
		// Gives a meta even for AIR; Bukkit gives null there.
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta != null ? meta.clone() : null;
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack item = new ItemStack(type, amount, durability);
		item.setItemMeta(meta);
		return item;
	}
}
