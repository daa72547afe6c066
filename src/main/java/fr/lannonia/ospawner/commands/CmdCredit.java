/*
 * Handles /credits for a sender who passes the "Credit" permission check. With one argument it
 * shows an online player's balance. With three it adds that many credits or removes them, and both
 * players are told the result. Unknown players, non-numeric amounts, unknown subcommands and wrong
 * argument counts each get an error message.
 */
package fr.lannonia.ospawner.commands;

import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.functions.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdCredit implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (Utils.hasPermission(sender, true, new String[] { "Credit" })) {
			if (args.length == 1) {
				// getPlayerExact matches the full name of an online player only, so offline
				// players are reported as not found.
				if (Bukkit.getPlayerExact(args[0]) == null) {
					sender.sendMessage("§cErreur: Joueur introuvable !");
					return true;
				}
				sender.sendMessage("§7Credit de " + Bukkit.getPlayerExact(args[0]).getName() + ": §e" + User.getUser(Bukkit.getPlayerExact(args[0])).getCredit());
			} else if (args.length == 3) {
				if (Bukkit.getPlayerExact(args[1]) == null) {
					sender.sendMessage("§cErreur: Joueur introuvable !");
					return true;
				}
				Integer i;
				try {
					// Parsed here only as a test: "abc", or a value beyond int range such as
					// "3000000000", throws and leads to the error message.
					Integer.valueOf(args[2]);
				} catch (Exception e) {
					e.printStackTrace();
					sender.sendMessage("§cErreur: Nombre invalide !");
					return true;
				}
				i = Integer.valueOf(args[2]);
				Player target = Bukkit.getPlayerExact(args[1]);
				User user = User.getUser(target);
				// The subcommand is matched ignoring case, so "ADD" works too; the player and
				// amount have already been checked by this point.
				if (args[0].equalsIgnoreCase("add")) {
					user.addCredit(i);
					sender.sendMessage("§7Vous avez envoyé §e" + i + " Crédits §7au joueur §b" + target.getName());
					target.sendMessage("§7Vous avez reçu §e" + i + " Crédits");
					target.sendMessage("§7Utilise la commande §e/store §7pour les utiliser.");
				} else if (args[0].equalsIgnoreCase("remove")) {
					// A removal the balance can't cover resets the account to zero instead.
					if (!user.hasCredit(i)) {
						user.setCredit(0);
						sender.sendMessage("§7Vous avez remit le compte de §b" + target.getName() + " §7à §e0 Crédits");
						target.sendMessage("§7Votre compte a été défini à §e0 Credits");
					} else {
						user.removeCredit(i);
						sender.sendMessage("§7Vous avez retiré §e" + i + " Crédits §7au joueur §b" + target.getName());
						target.sendMessage("§7Vous avez perdu §e" + i + " Crédits");
					}
				} else {
					// An unknown subcommand gets both usage lines, the same as a wrong argument
					// count.
					sender.sendMessage("§cErreur: /credits <add/remove> <joueur> <credits>");
					sender.sendMessage("§cErreur: /credits <joueur>");
					return true;
				}
			} else {
				sender.sendMessage("§cErreur: /credits <add/remove> <joueur> <credits>");
				sender.sendMessage("§cErreur: /credits <joueur>");
				return true;
			}
		}
		// Returning true on every path stops Bukkit from printing the command's usage text itself.
		return true;
	}
}
