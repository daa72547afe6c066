/*
 * Entry page of the plugin. Slot 11 opens ManagerGUI, and slot 15 is a pickaxe button that either
 * opens AchatPickaxeGUI when the user has no recovery uses or spends one use to break the spawner
 * the player is looking at. The page depends on the player's User, so update only clears it until
 * a player is attached, and each click redraws it. Breaking sets the OSpawner's location to null
 * and saves through updateSpawners, so ShowSpawnerGUI then shows the spawner without a location.
 */
package fr.lannonia.ospawner.gui;

import fr.lannonia.ospawner.functions.GUI;
import fr.lannonia.ospawner.functions.OSpawner;
import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.functions.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StoreGUI extends GUI {

	public StoreGUI() {
		super(null, 9*3, "OmegaSpawner >");
		
		update();
	}

	@Override
	public void update() {
		clear();
		
		//MISE EN PLACE DE LA PAGE
		int randomcolor = Utils.random(1, 16)-1;
		if(randomcolor == 8) randomcolor = 7;
		
		// Without a player there is no User to read pickaxe uses from, so the page is left empty
		// after clear().
		if(getPlayer() == null) return;
		User user = User.getUser(getPlayer());
		
		// Bouton d'ouverture du manager des spawner
		ItemStack item = new ItemStack(Material.MOB_SPAWNER);
		ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§aGérer les spawners");
			List<String> lore = new ArrayList<>();
			lore.add(" ");
			lore.add("§bCliquez pour gérer un spawner !");
		meta.setLore(lore);
		item.setItemMeta(meta);
		setItem(11,item);
		
		// Bouton d'ouverture de la récupérations des spawner
		item = new ItemStack(Material.DIAMOND_PICKAXE,1);
		meta = item.getItemMeta();
			// The name and lore switch on hasPickaxe: a purchase offer with its price when it is
			// false, and the remaining uses with usage hints when it is true.
			meta.setDisplayName(user.hasPickaxe() ? 
					"§aUtiliser §7- §d§l✪ Récuperation de spawner ✪" : 
					"§aAchat §7- §d§l✪ Récuperation de spawner ✪");
			lore = new ArrayList<>();
			lore.add(" ");
			lore.add("§7Récuperation de spawner uniquement");
			lore.add("§7utilisable pour détruire vos spawners.");
			
			if(!user.hasPickaxe()) {
				lore.add("§dRécuperation de spawner utilisable 15 fois.");
				lore.add(" ");
				lore.add("§7Prix: §e20 Credits");
				lore.add("§aCliquez pour acheter !");
			} else {
				lore.add("§dRécuperation de spawner restante: "+user.getPickaxe()+".");
				lore.add(" ");
				lore.add("§aCliquez pour utiliser la récuperation");
				lore.add("§asur le spawner devant vous.");
				lore.add("§aou utilisez la commande /SpawnerBack.");
			}
		meta.setLore(lore);
		item.setItemMeta(meta);
		setItem(15, item);
		
		// Placement du joueur
		if(getPlayer() != null) setItem(4,Utils.getHead(getPlayer()));
		
		// Placement des parties inutiles
		item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)randomcolor);
		meta = item.getItemMeta();
			meta.setDisplayName(" ");
		item.setItemMeta(meta);
		for(int i = 0; i < 27; i++) 
			if(getItem(i) == null) setItem(i, item);
		
		
	}
	
	@Override
	public void onClick(InventoryClickEvent e) {
		super.onClick(e);
		
		update();

		//SÉCURITÉ
		e.setCancelled(true);
		if(getPlayer() == null) return;
		
		//VARIABLES
		Player player = getPlayer();
		User user = User.getUser(getPlayer());
		
		if(e.getCurrentItem() == null) return;
		
		if(e.getCurrentItem().getType() == Material.MOB_SPAWNER) new ManagerGUI().open(player);
		else
			if(e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE)

				if(!user.hasPickaxe()) new AchatPickaxeGUI().open(player);
				else {

					// Looks up to 5 blocks along the line of sight; passing null treats only air
					// as transparent.
					Block block = player.getTargetBlock(null, 5);
					if(block != null)
						if(block.getType() == Material.MOB_SPAWNER) {
							// Only a spawner recorded in this user's list at that exact block
							// location can be broken, so spawners not found in this user's list
							// are refused.
							OSpawner spawner = user.getSpawner(block.getLocation());
							if(spawner != null) {
								// One use is spent for each broken spawner, before the block is
								// removed.
								user.removePickaxe(1);
								
								block.setType(Material.AIR);
								spawner.setLocation(null);
								user.updateSpawners(false);
								
								player.closeInventory();
								player.sendMessage("§aVous avez cassez votre spawner.");
								
							} else {
								player.closeInventory();
								player.sendMessage("§cVous ne regardez pas un spawner vous appartenant.");
							}
						
						} else {
							player.closeInventory();
							player.sendMessage("§cVous devez regarder un spawner.");
						}
					
				}
	}

}
