package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player clicks a slot of an open
 * inventory; as in 1.8, the current item is read from the slot when asked. */
public class InventoryClickEvent extends InventoryInteractEvent {
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		super(whoClicked);
		this.inventory = inventory;
		this.slot = slot;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}
}
