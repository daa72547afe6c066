/*
 * Lists a user's spawners in a 54-slot page, grouped by the boolean state passed to getSpawner
 * (true first, then false) and then by SpawnerType. During drawing, a spawner whose recorded
 * location no longer holds a spawner block is reset to no location. Each item name encodes state
 * and type: a green prefix marks a spawner the viewer can place, red marks anything else, and a
 * colour code follows, built from the type ID. onClick reads that prefix and ID back to mark the
 * viewer's first unplaced spawner of that type for placement.
 */
package fr.lannonia.ospawner.gui;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.functions.GUI;
import fr.lannonia.ospawner.functions.OSpawner;
import fr.lannonia.ospawner.functions.User;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShowSpawnerGUI extends GUI {

	/**
	 * User whose spawners are shown; it is compared with the viewer by reference to decide owner
	 * mode.
	 */
	private User cible = null;
	
	public ShowSpawnerGUI(User cible) {
		super(null, 9*6, "OmegaSpawner > Spawners");
		
		this.cible = cible;

		update();
	}
	
	@Override
	public void update() {
		clear();
		
		if(cible != null) {
			int i = 0;
			for(Boolean state : new Boolean[]{true,false}) // Placé ou pas ?
				for(SpawnerType type : SpawnerType.values())
					for(OSpawner os : cible.getSpawner(type,state)) {
						if(os == null)continue;
						// Filling stops at index 53, so the last slot of the page stays empty.
						if(i == 9*6-1) break;
						
						// Spawner placé mais absent du monde : on le réinitialise
						if(os.getLocation()!=null)
							if(os.getLocation().getBlock().getType() != Material.MOB_SPAWNER) {
								os.setLocation(null);
								cible.getSpawners(false).remove(os);
								cible.updateSpawners(false);
								
								break;
							}
						
						
						ItemStack item = new ItemStack(Material.MOB_SPAWNER,1);
						ItemMeta meta = item.getItemMeta();
						// Example: an unplaced spawner of a type with ID 3, seen by its owner,
						// gets a name starting with §a§3, which onClick later parses.
						meta.setDisplayName((os.getLocation()==null&&cible.getPlayer()==getPlayer()?"§a":"§c")+"§"+type.getID()+type.getName());
						
						List<String> lores= new ArrayList<>();
						lores.add("");
						
						if(os.getLocation() != null) {	
							lores.add("§cSpawner déjà placé.");
							lores.add("§c["+os.getLocation().getWorld().getName()+", "+os.getLocation().getBlockX()
									+", "+os.getLocation().getBlockY()+", "+os.getLocation().getBlockZ()+"].");
						}
						else
							if(cible.getPlayer()==getPlayer()) {
								lores.add("§7Cliquez ici pour placer le spawner!");
								lores.add("§7Le spawner sera placé la ou vous cliquerez.");
							} else lores.add("§7Le spawner n'est pas encore placé.");
						
						meta.setLore(lores);
						item.setItemMeta(meta);
						
						setItem(i++, item);
					}
		}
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
		
		//ACTION
		if(e.getCurrentItem() == null) return;
		
		if(e.getCurrentItem().getType() != Material.MOB_SPAWNER) return;
		
		ItemMeta meta = e.getCurrentItem().getItemMeta();
		if(!meta.hasDisplayName()) return;
		
		String displayname = meta.getDisplayName();
		player.closeInventory();
		
		if(displayname.startsWith("§c")) { // Déjà placé ou spawner d'un autre joueur
			if(cible!=null&&cible.getPlayer()!=player) {
				player.sendMessage("");
				player.sendMessage("§cVous ne pouvez pas placer le spawner d'un autre joueur.");
				player.sendMessage("");
			} else {
				player.sendMessage("");
				player.sendMessage("§cPour déplacer votre spawner, vous devez utiliser la commande suivante: /SpawnerBack");
				player.sendMessage("");
			}
		} else {
			// Drops the green prefix and the next section sign, so §a§3 followed by the name
			// becomes 3 followed by the name; only the first character is parsed as the ID, which
			// decodes single-digit IDs only.
			displayname = displayname.substring(3);

			SpawnerType type = SpawnerType.get(Integer.parseInt(displayname.substring(0,1)));
			if(type == null) return;
			
			// Reads the viewer's own unplaced list; the green prefix is only given when the viewer
			// is the shown user, so this list belongs to the clicked entry's owner.
			List<OSpawner> list = user.getSpawner(type,false);
			if(list == null || list.size() == 0) return;
			
			
			user.setToPlace(list.get(0));
			
			player.sendMessage("");
			player.sendMessage("§7Faites un clique gauche sur le sol pour placer votre spawner.");
			player.sendMessage("§7Faites un clique droit sur le sol pour annuler le placement.");
			player.sendMessage("");
		}
	}

}
