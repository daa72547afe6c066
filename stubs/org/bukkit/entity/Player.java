package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit server API (not a Minecraft server): an online player. What it is told and its inventory opening and
 * closing are printed; the block it looks at is set by the host. */
public class Player extends OfflinePlayer implements CommandSender {
	private final Map<String, Boolean> permissions = new HashMap<>();
	private boolean op;
	private Inventory openInventory;
	public Block target = Bukkit.getWorld("world").getBlockAt(0, 100, 0);

	public Player(String name) {
		super(name);
	}

	public boolean isOnline() {
		return Bukkit.getPlayerExact(getName()) == this;
	}

	public boolean isValid() {
		return isOnline();
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Ops have every permission; others what they are given, else plugin.yml's default true. */
	public boolean hasPermission(String name) {
		return op || permissions.getOrDefault(name, Bukkit.defaultPermissions.contains(name));
	}

	public void addAttachment(Plugin plugin, String name, boolean value) {
		permissions.put(name, value);
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	/** The stand-in has no sight line: it is the block the host says the player looks at. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target;
	}

	public ItemStack getItemInHand() {
		// Always air here, whereas Bukkit gives the item actually held.
		return new ItemStack(Material.AIR);
	}

	public Inventory getOpenInventory() {
		// Null when nothing is open here; Bukkit returns an InventoryView, never null.
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		InventoryOpenEvent event = new InventoryOpenEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) return;
		openInventory = inventory;
		System.out.println("* " + getName() + " opens \"" + inventory.getTitle() + "\"");
	}

	public void closeInventory() {
		if (openInventory == null) return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
		System.out.println("* " + getName() + " closes \"" + openInventory.getTitle() + "\"");
		openInventory = null;
	}
}
