package org.bukkit.inventory;

/** Stand-in for the Bukkit server API (not a Minecraft server): a titled row of slots; an empty slot holds null. */
public class Inventory {
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return contents.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}
}
