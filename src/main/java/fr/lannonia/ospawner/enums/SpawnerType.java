/*
 * Lists the spawner kinds, each with a numeric id, the entity it spawns, a display name, an icon
 * item, a color byte and a price. Lookups go by id, or by icon item comparing material and data
 * value; both return null when nothing matches.
 */
package fr.lannonia.ospawner.enums;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public enum SpawnerType {
	/**
	 * Ids run 0 to 4 in declaration order. GOLEM's icon is a plain iron block; the others are
	 * spawn eggs, whose damage value selects the egg's creature.
	 */
	ZOMBIE(0, EntityType.ZOMBIE, "§fZombie", new ItemStack(Material.MONSTER_EGG, 1, (short) 54), (byte) 5, 25), PIGZOMBIE(1, EntityType.PIG_ZOMBIE, "§fPig Zombie", new ItemStack(Material.MONSTER_EGG, 1, (short) 57), (byte) 6, 60), VACHE(2, EntityType.COW, "§fVache", new ItemStack(Material.MONSTER_EGG, 1, (short) 92), (byte) 12, 15), GOLEM(3, EntityType.IRON_GOLEM, "§fGolem", new ItemStack(Material.IRON_BLOCK), (byte) 0, 75), SKELETE(4, EntityType.SKELETON, "§fSquelette", new ItemStack(Material.MONSTER_EGG, 1, (short) 51), (byte) 8, 40);

	private int id;
	private EntityType type;
	private String name;
	private ItemStack item;
	private byte color;
	private int price;

	private SpawnerType(final int id, final EntityType type, final String name, final ItemStack item, final byte color, final int price) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.item = item;
		this.color = color;
		this.price = price;
	}

	/**
	 * Returns a boxed Integer; in get(int), == unboxes it against the int, so the comparison is
	 * numeric.
	 */
	public Integer getID() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public byte getColor() {
		return this.color;
	}

	public EntityType getType() {
		return this.type;
	}

	public int getPrice() {
		return this.price;
	}

	public ItemStack getItem() {
		return this.item;
	}

	public static SpawnerType get(final int id) {
		for (final SpawnerType type : SpawnerType.values())
			if (type.getID() == id)
				return type;
		return null;
	}

	/**
	 * Only material and data byte are compared; amount, name and lore are ignored, so a stack of
	 * 64 matching eggs still matches. A null item yields null.
	 */
	public static SpawnerType get(final ItemStack item) {
		for (final SpawnerType type : SpawnerType.values())
			if (type.getItem() != null && item != null && item.getData().getData() == type.getItem().getData().getData() && type.getItem().getType() == item.getType())
				return type;
		return null;
	}
}
