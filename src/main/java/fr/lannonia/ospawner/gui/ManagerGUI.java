/*
 * Main spawner menu. The gold ingot at slot 11 leads to the purchase list, the spawner block at
 * slot 15 leads to the player's own spawner list, and the head at slot 4 shows the viewer. Clicks
 * are routed by the clicked item's material, so the filler panes do nothing.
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

public class ManagerGUI extends GUI {

	public ManagerGUI() {
		super(null, 9*3, "OmegaSpawner > Manager");
		
		update();
	}
	
	@Override
	public void update() {
		clear();
		
		//MISE EN PLACE DE LA PAGE
		int randomcolor = Utils.random(1, 16)-1;
		if(randomcolor == 8) randomcolor = 7;
		
		// Bouton d'achat des spawner
		ItemStack item = new ItemStack(Material.GOLD_INGOT);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§a§nAcheter un spawner");
		item.setItemMeta(meta);
		setItem(11,item);
		
		// Bouton d'ouverture du manager des spawner
		item = new ItemStack(Material.MOB_SPAWNER);
		meta = item.getItemMeta();
		meta.setDisplayName("§e§nAfficher mes spawners");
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
		User user = User.getUser(player);
		
		//ACTION
		if(e.getCurrentItem() == null) return;
		
		// The listing receives the clicking player's own User, so it opens in owner mode, where
		// placeable spawners are shown in green.
		if(e.getCurrentItem().getType() == Material.MOB_SPAWNER)
			new ShowSpawnerGUI(user).open(player);
		else if(e.getCurrentItem().getType() == Material.GOLD_INGOT)
			if(user.getSpawners().size() == 54) {
				player.closeInventory();
				player.sendMessage("§cVous avez atteinds la limite maximum de spawner.");
			} else new AchatSpawnerGUI().open(player);
			
	}

}
