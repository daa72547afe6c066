/*
 * Lets a player with a spawner-recovery charge break a spawner they own by looking at it. After
 * the permission and player checks, it takes the block in sight up to 5 blocks away. It then
 * checks that the block is a mob spawner registered to this user. Only then does it use one
 * charge, clear the block, drop the spawner's location and refresh the user's spawners.
 */
package fr.lannonia.ospawner.commands;

import fr.lannonia.ospawner.functions.OSpawner;
import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.functions.Utils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdSpawnerback implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (Utils.hasPermission(sender, true, new String[] { "SpawnerBack" })) {
			if (sender instanceof Player) {
				final Player player = (Player) sender;
				final User user = User.getUser(player);
				if (user.hasPickaxe()) {
					// A null transparent set means only air is seen through.
					final Block block = player.getTargetBlock(null, 5);
					if (block != null && block.getType() == Material.MOB_SPAWNER) {
						// Lookup goes by location, so a spawner owned by another player, or not
						// tracked at all, yields null.
						final OSpawner spawner = user.getSpawner(block.getLocation());
						if (spawner != null) {
							// A charge is used only after ownership is confirmed.
							user.removePickaxe(1);
							block.setType(Material.AIR);
							spawner.setLocation(null);
							user.updateSpawners(false);
							player.sendMessage("§aVous avez cassez votre spawner.");
						} else player.sendMessage("§cVous ne regardez pas un spawner vous appartenant.");
					} else player.sendMessage("§cVous devez regarder un spawner.");
				} else player.sendMessage("§cVous n'avez pas de récuperation de spawner.");
			} else sender.sendMessage("§cSeulement accecible en tant que Joueur.");
		}
		return true;
	}

}
