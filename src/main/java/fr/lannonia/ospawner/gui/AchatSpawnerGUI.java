/*
 * Lists every SpawnerType as a priced item from slot 11 and fills the rest of the 27 slots with
 * panes. A click maps the clicked item back to a type through SpawnerType.get and opens the
 * confirmation page for that type.
 */
package fr.lannonia.ospawner.gui;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.functions.GUI;
import fr.lannonia.ospawner.functions.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AchatSpawnerGUI extends GUI {
	
	public AchatSpawnerGUI() {
		super(null, 9*3, "OmegaSpawner > Achat");
		
		update();
	}
	
	@Override
	public void update() {
		clear();
		
		//MISE EN PLACE DE LA PAGE
		int randomcolor = Utils.random(1, 16)-1;
		if(randomcolor == 8) randomcolor = 7;
		
		int start = 11;
		// Types go into consecutive slots from 11, so 16 types fill slots 11 to 26, and a 17th
		// would fall outside the 27-slot page.
		for(SpawnerType type : SpawnerType.values()) {
			// The item is cloned before it is renamed, so the item returned by getItem is left
			// unmodified.
			ItemStack item = type.getItem().clone();
			
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("§c["+type.getPrice()+"\u023B] "+type.getName());
			item.setItemMeta(meta);
			setItem(start, item);
			
			start++;
		}
		
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)randomcolor);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(" ");
		item.setItemMeta(meta);
		
		// Placement des parties inutiles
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
		
		//ACTION
		if(e.getCurrentItem() == null) return;
		
		// Only a non-null type opens the confirmation page; any other click does nothing further.
		SpawnerType type = SpawnerType.get(e.getCurrentItem());
		if(type != null) new AchatConfirmSpawnerGUI(type).open(player);
	}

}
