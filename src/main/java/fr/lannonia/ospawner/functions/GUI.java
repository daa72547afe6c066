package fr.lannonia.ospawner.functions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Base of the menus: one inventory, bound to its viewer's User while it is open, so that
 * InventoryListener hands it that player's events.
 */
public abstract class GUI {

	private Player player;
	private Inventory inventory;

	/**
	 * The inventory has no holder, so a menu is found through its viewer's User and not through
	 * the inventory. The player passed here is replaced by open.
	 */
	public GUI(Player player, int size, String title) {
		this.player = player;
		this.inventory = Bukkit.createInventory(null, size, title);
	}

	public abstract void update();

	public void open(Player player) {
		User user = User.getUser(player);
		// InventoryListener.onOpen calls open again while the inventory opens.
		if (user.getInventory() == this) return;
		// The previous menu is closed first, so that its close() unbinds it and not this one.
		player.closeInventory();
		user.setInventory(this);
		this.player = player;
		// Drawn again now that the viewer is known.
		update();
		player.openInventory(inventory);
	}

	/**
	 * Unbinds the viewer's User and forgets the viewer. A second call does nothing more, since
	 * player is then null.
	 */
	public void close() {
		if (player != null) User.getUser(player).setInventory(null);
		player = null;
	}

	public void clear() {
		inventory.clear();
	}

	public void setItem(int slot, ItemStack item) {
		inventory.setItem(slot, item);
	}

	public ItemStack getItem(int slot) {
		return inventory.getItem(slot);
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Empty hooks that a menu overrides as needed. Unlike drags, clicks are not cancelled here.
	 */
	public void onClick(InventoryClickEvent e) {
	}

	public void onClose(InventoryCloseEvent e) {
	}

	public void onOpen(InventoryOpenEvent e) {
	}

	public void onDrag(InventoryDragEvent e) {
		// The menus are never edited.
		e.setCancelled(true);
	}
}
