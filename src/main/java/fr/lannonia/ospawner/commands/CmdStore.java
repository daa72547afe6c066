/*
 * Opens the store GUI for a player who passes the "Store" permission check. With exactly one
 * argument, and a pass on the Store and Admin check, it instead opens ShowSpawnerGUI for the user
 * named by that argument.
 */
package fr.lannonia.ospawner.commands;

import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.functions.Utils;
import fr.lannonia.ospawner.gui.ShowSpawnerGUI;
import fr.lannonia.ospawner.gui.StoreGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdStore implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (Utils.hasPermission(sender, true, new String[] { "Store" })) {
			// Any other argument count, or failing the admin check, falls back to the store.
			if (sender instanceof Player)
				if (args.length == 1 && Utils.hasPermission(sender, false, new String[] { "Store", "Admin" }))
					new ShowSpawnerGUI(User.getUser(args[0])).open((Player) sender);
				else new StoreGUI().open((Player) sender);
			else sender.sendMessage("§cSeulement accecible en tant que Joueur.");
		}
		return true;
	}

}
