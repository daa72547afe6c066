/*
 * Static helpers shared by the plug-in's commands and menus. They cover permission checks under
 * the ospawner prefix with an optional French refusal, an inclusive random integer, a player-head
 * item, and swapping between '&' and '§' colour codes in a string or a list.
 */
package fr.lannonia.ospawner.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Utils {

	private static final Random random = new Random();

	/**
	 * Checks "ospawner." plus the nodes joined by '.' in lower case, e.g. {"Store","Admin"} gives
	 * ospawner.store.admin.
	 */
	public static boolean hasPermission(CommandSender sender, boolean tell, String[] nodes) {
		String permission = "ospawner";
		for (String node : nodes)
			permission = permission + "." + node;
		// Lower-casing the whole built node makes the check ignore the case of the nodes passed
		// in.
		if (sender.hasPermission(permission.toLowerCase())) return true;
		if (tell) sender.sendMessage("§cVous n'avez pas la permission d'utiliser cette commande.");
		return false;
	}

	/**
	 * Inclusive at both ends.
	 */
	public static int random(int min, int max) {
		// Example: min 3 and max 5 give nextInt(3), which is 0 to 2, so the result is 3 to 5; a
		// max below min makes nextInt throw IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}

	public static ItemStack getHead(Player player) {
		// Damage value 3 selects the player-head variant of the skull item, which is the variant
		// that takes an owner.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		meta.setOwner(player.getName());
		head.setItemMeta(meta);
		return head;
	}

	public static String toSpecialCharacters(String s) {
		// Every '&' is replaced, including one meant as a literal ampersand.
		return s.replace('&', '§');
	}

	public static ArrayList<String> toSpecialCharacters(ArrayList<String> list) {
		// A new list is built, so the list passed in is left unchanged.
		ArrayList<String> result = new ArrayList<String>();
		for (String s : list)
			result.add(toSpecialCharacters(s));
		return result;
	}

	public static String fromSpecialCharacters(String s) {
		return s.replace('§', '&');
	}

	public static ArrayList<String> fromSpecialCharacters(List<String> list) {
		ArrayList<String> result = new ArrayList<String>();
		for (String s : list)
			result.add(fromSpecialCharacters(s));
		return result;
	}
}
