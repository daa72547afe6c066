/*
 * Confirmation page for buying spawner recovery uses. The green wool (data 5) costs 20 credits and
 * adds 15 uses through addPickaxe, while the red wool (data 14) cancels. Both buttons close the
 * inventory, and the other slots hold the player's head at slot 4 and random-coloured filler
 * panes. Each click redraws the page before it is handled.
 */
package fr.lannonia.ospawner.gui;

import fr.lannonia.ospawner.functions.GUI;
import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.functions.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AchatPickaxeGUI extends GUI {

	public AchatPickaxeGUI() {
		super(null, 9*3, "OmegaSpawner > Achat");
		
		update();
	}
	
	@Override
	public void update() {
		clear();
		
		//MISE EN PLACE DE LA PAGE
		int randomcolor = Utils.random(1, 16)-1;
		if(randomcolor == 8) randomcolor = 7;
		ItemStack item = new ItemStack(Material.WOOL,1,(short)5); // Bouton d'acceptation d'achat de la récuperation
		
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§a§l✔ Accepter ✔");
		item.setItemMeta(meta);
		setItem(11,item);
		

		item = new ItemStack(Material.WOOL,1,(short)14);// Bouton d'annulation d'achat de la récuperation
		meta = item.getItemMeta();
		meta.setDisplayName("§c§l✖ Annuler ✖");
		item.setItemMeta(meta);
		setItem(15, item) ;
		
		// Placement du joueur
		item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)randomcolor);
		meta = item.getItemMeta();
		meta.setDisplayName(" ");
		item.setItemMeta(meta);
		
		if(getPlayer() != null) setItem(4,Utils.getHead(getPlayer()));

		
		// Only empty slots get the filler pane, so the buttons at 11 and 15 and the head at 4 are
		// kept.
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
		User user = User.getUser(player);
		
		if(e.getCurrentItem() == null) return;
		// Filler panes and the head are ignored here; only the two wool buttons act, told apart by
		// their data value.
		if(e.getCurrentItem().getType() != Material.WOOL) return;
		
		//ACTION
		if(e.getCurrentItem().getData().getData() == 14) {
			player.sendMessage("§cVotre achat a été annulé.");
			player.closeInventory();
		}
		else if(e.getCurrentItem().getData().getData() == 5) {
			// The price of 20 and the 15 uses are the same figures the StoreGUI lore advertises.
			if(!user.hasCredit(20)) player.sendMessage("§cVous n'avez pas les fonds nécessaire.");
			else {
				user.removeCredit(20);
				user.addPickaxe(15);

				player.sendMessage("§aVous avez achetez 15 récuperation de spawner.");
			}
			
			player.closeInventory();
		}
	}

}
