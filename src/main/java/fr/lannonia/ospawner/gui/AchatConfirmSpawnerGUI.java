/*
 * Confirmation page for buying one spawner of a given type. The constructor stores the type, puts
 * its price in the title and draws the page. A click on the green wool (data 5) checks the user's
 * credit and the 54-spawner cap, then adds an OSpawner owned by the clicking player and debits the
 * price. The red wool (data 14) cancels the purchase. Every click first redraws the page and
 * cancels the event before acting.
 */
package fr.lannonia.ospawner.gui;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.functions.GUI;
import fr.lannonia.ospawner.functions.OSpawner;
import fr.lannonia.ospawner.functions.User;
import fr.lannonia.ospawner.functions.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AchatConfirmSpawnerGUI extends GUI {
	
	/**
	 * Chosen spawner type: it supplies the price shown in the title, checked and charged on
	 * accept, and the type of the created OSpawner.
	 */
	public SpawnerType type = null;
	
	public AchatConfirmSpawnerGUI(SpawnerType type) {
		super(null, 9*3, "OmegaSpawner > Achat ["+type.getPrice()+"\u023B]");
		
		this.type = type;
		
		update();
	}
	
	@Override
	public void update() {
		clear();
		
		//MISE EN PLACE DE LA PAGE
		int randomcolor = Utils.random(1, 16)-1;
		// Filler pane colour: a random value of 8 is replaced by 7, so the pane never uses data
		// value 8.
		if(randomcolor == 8) randomcolor = 7;
		ItemStack item = new ItemStack(Material.WOOL,1,(short)5);

		// Bouton d'acceptation de l'achat
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§a§l✔ Accepter ✔");
		item.setItemMeta(meta);
		setItem(11,item);
		
		// Bouton d'annulation de l'achat
		item = new ItemStack(Material.WOOL,1,(short)14);
		meta = item.getItemMeta();
		meta.setDisplayName("§c§l✖ Annuler ✖");
		item.setItemMeta(meta);
		setItem(15, item);
		
		// Placement du joueur
		item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)randomcolor);
		meta = item.getItemMeta();
		meta.setDisplayName(" ");
		item.setItemMeta(meta);
		if(getPlayer() != null) setItem(4,Utils.getHead(getPlayer()));
		
		// Placement des parties inutiles
		for(int i = 0; i < 27; i++) 
			if(getItem(i) == null) setItem(i,item);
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
		if(e.getCurrentItem().getType() != Material.WOOL) return;
		
		//ACTION
		if(e.getCurrentItem().getData().getData() == 14) {
			player.sendMessage("§cVotre achat a été annulé.");
			player.closeInventory();
		} 
		else if(e.getCurrentItem().getData().getData() == 5) {
			if(!user.hasCredit(type.getPrice()))
				player.sendMessage("§cVous n'avez pas les fonds nécessaire.");
			else
				if(user.getSpawners().size() != 54) {
					user.addSpawner(new OSpawner(player.getUniqueId(),type));
					// Credit is debited only after the spawner is added, and a refused purchase
					// changes nothing.
					user.removeCredit(type.getPrice());
					player.sendMessage("§aVous avez achetez un spawner.");
				} else
					player.sendMessage("§cVous avez atteinds la limite maximum de spawner.");
			
			player.closeInventory();
		}
	}

}
