/*
 * Loads each player's User data on join and quit, and runs a click-driven spawner placement. While
 * a User holds a pending OSpawner, clicks on blocks are cancelled. A right-click abandons the
 * placement; a left-click tries to place the spawner against the clicked face. The placement fires
 * a synthetic BlockPlaceEvent first, so other listeners can veto it.
 */
package fr.lannonia.ospawner.listeners;

import fr.lannonia.ospawner.functions.OSpawner;
import fr.lannonia.ospawner.functions.SLocation;
import fr.lannonia.ospawner.functions.User;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		User.getUser(e.getPlayer()).load();
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		User.getUser(e.getPlayer()).load();
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		User user = User.getUser(player);
		// Clicks in the air have no clicked block, so only block clicks reach the placement logic.
		if (e.getClickedBlock() != null && e.getBlockFace() != null) {
			if (user.getToPlace() != null) {
				// All three denials together stop the normal block use and item use while a
				// placement is pending.
				e.setCancelled(true);
				e.setUseInteractedBlock(Event.Result.DENY);
				e.setUseItemInHand(Event.Result.DENY);
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					user.setToPlace(null);
					player.sendMessage("§aVous avez annulé le placement du Spawner.");
				} else if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
					OSpawner os = user.getToPlace();
					// A spawner that already has a location is refused rather than placed a second
					// time.
					if (os.getLocation() == null) {
						// This is the neighbour on the clicked face; for example, clicking the top
						// of a block at y=64 targets y=65.
						Block block = e.getClickedBlock().getRelative(e.getBlockFace());
						BlockPlaceEvent event = new BlockPlaceEvent(block, block.getState(), block, player.getItemInHand(), player, true);
						Bukkit.getPluginManager().callEvent(event);
						// Both the cancel flag and canBuild must allow the build, letting
						// protection listeners block placement.
						if (!event.isCancelled() && event.canBuild()) {
							block.setType(Material.MOB_SPAWNER);
							CreatureSpawner creature = (CreatureSpawner) block.getState();
							creature.setSpawnedType(os.getType().getType());
							os.setLocation(new SLocation(block.getLocation()));
							user.updateSpawners(false);
							player.sendMessage("§aVous avez placé le Spawner.");
							// Every branch clears the pending spawner, so each pending spawner
							// gets exactly one placement attempt.
							user.setToPlace(null);
						} else {
							player.sendMessage("§cImpossible de placer le Spawner ici!");
							player.sendMessage("§cPlacement annulé.");
							user.setToPlace(null);
						}
					} else {
						player.sendMessage("§cImpossible de placer le Spawner ici!");
						player.sendMessage("§cPlacement annulé.");
						user.setToPlace(null);
					}
				}
			}
		}
	}
}
