/*
 * Routes Bukkit inventory click, drag, open and close events to the custom inventory attached to
 * the player's User. When no inventory is attached, the event is ignored.
 */
package fr.lannonia.ospawner.listeners;

import fr.lannonia.ospawner.functions.User;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class InventoryListener implements Listener {
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// Casts the clicker straight to Player, so every clicker is expected to be a player.
		User user = User.getUser((Player) event.getWhoClicked());
		if (user.getInventory() != null)
			user.getInventory().onClick(event);
	}

	@EventHandler
	public void onDrag(InventoryDragEvent event) {
		User user = User.getUser((Player) event.getWhoClicked());
		if (user.getInventory() != null)
			user.getInventory().onDrag(event);
	}

	@EventHandler
	public void onClose(InventoryCloseEvent event) {
		User user = User.getUser((Player) event.getPlayer());
		if (user.getInventory() != null) {
			// The inventory's own close handler runs first, and only then is the inventory closed.
			user.getInventory().onClose(event);
			user.getInventory().close();
		}
	}

	@EventHandler
	public void onOpen(InventoryOpenEvent event) {
		User user = User.getUser((Player) event.getPlayer());
		if (user.getInventory() != null) {
			// The inventory is opened for the player before its onOpen handler sees the event.
			user.getInventory().open(user.getPlayer());
			user.getInventory().onOpen(event);
		}
	}
}
