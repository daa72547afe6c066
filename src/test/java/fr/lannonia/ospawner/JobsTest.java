/*
 * Plays console lines against one plug-in run, with MySQL off because no config.yml is given, and
 * checks the players' messages and the User state. Users and world blocks carry over between
 * methods, so each method joins players of its own and places at its own coordinates. The prices
 * come from the credit arithmetic: zombie 25, cow 15, 15 recuperations 20.
 */
package fr.lannonia.ospawner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.junit.BeforeClass;
import org.junit.Test;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.functions.User;

/**
 * The player's and admin's jobs with MySQL off; each test has players of its own.
 */
public class JobsTest extends ConsoleLines {

	@BeforeClass
	public static void enable() throws Exception {
		// With null, no config.yml is written, so the plug-in starts from its default settings,
		// where MySQL is disabled.
		start(null);
	}

	private static Block block(int x, int y, int z) {
		return Bukkit.getWorld("world").getBlockAt(x, y, z);
	}

	@Test
	public void creditsShowAddRemoveAndErrors() throws Exception {
		// Only Carl is op, so Dave's own add at the end is refused and his balance stays 0.
		run("join Carl", "join Dave", "op Carl");
		assertTrue(run("Carl /credits add Dave 5").contains("[Dave] §7Vous avez reçu §e5 Crédits"));
		assertTrue(run("Carl /c Dave").contains("[Carl] §7Credit de Dave: §e5"));
		// Dave goes from 5 to 2.
		assertTrue(run("/credit remove Dave 3").contains("[Console] §7Vous avez retiré §e3 Crédits §7au joueur §bDave"));
		assertEquals(2, User.getUser("Dave").getCredit());
		// A removal the balance can't cover resets the account to zero.
		assertTrue(run("/credits remove Dave 10").contains("[Dave] §7Votre compte a été défini à §e0 Credits"));
		assertEquals(0, User.getUser("Dave").getCredit());

		assertTrue(run("/credits Nobody").contains("§cErreur: Joueur introuvable !"));
		assertTrue(run("/credits add Nobody 1").contains("§cErreur: Joueur introuvable !"));
		assertTrue(run("/credits add Dave cinq").contains("§cErreur: Nombre invalide !"));
		assertTrue(run("/credits give Dave 1").contains("§cErreur: /credits <joueur>"));
		assertTrue(run("/credits").contains("§cErreur: /credits <add/remove> <joueur> <credits>"));
		assertTrue(run("Dave /credits add Dave 100").contains("[Dave] §cVous n'avez pas la permission"));
		assertEquals(0, User.getUser("Dave").getCredit());
	}

	@Test
	public void storeOpensForPlayersWithThePermission() throws Exception {
		// Fay is not op; the attachment below denies her ospawner.store explicitly.
		run("join Eve", "join Fay");
		String printed = run("Eve /store", "Eve inv");
		assertTrue(printed.contains("15: DIAMOND_PICKAXE:0 §aAchat §7- §d§l✪ Récuperation de spawner ✪"));
		assertFalse(printed, printed.contains("\tat "));
		assertTrue(run("/store").contains("[Console] §cSeulement accecible en tant que Joueur."));
		Bukkit.getPlayerExact("Fay").addAttachment(null, "ospawner.store", false);
		printed = run("Fay /spawners");
		assertTrue(printed.contains("[Fay] §cVous n'avez pas la permission"));
		// No "opens" line means the refusal stops the menu from being opened at all.
		assertFalse(printed.contains("opens"));
	}

	@Test
	public void buyingASpawnerNeedsItsPrice() throws Exception {
		// 30 credits: a cancel costs nothing, the first purchase leaves 5, so the zombie costs 25,
		// and the second purchase fails because 5 is below 25.
		run("join Gus", "/credits add Gus 30");
		assertTrue(buySpawner("Gus", 11, 15).contains("[Gus] §cVotre achat a été annulé."));
		assertTrue(buySpawner("Gus", 11, 11).contains("[Gus] §aVous avez achetez un spawner."));
		assertTrue(buySpawner("Gus", 11, 11).contains("[Gus] §cVous n'avez pas les fonds nécessaire."));
		assertEquals(5, User.getUser("Gus").getCredit());
		assertEquals(1, User.getUser("Gus").getSpawners().size());
		assertEquals(SpawnerType.ZOMBIE, User.getUser("Gus").getSpawners().get(0).getType());
	}

	@Test
	public void placingASpawnerWithALeftClick() throws Exception {
		run("join Hal", "/credits add Hal 15");
		// Slot 13 is the cow spawner, bought with exactly 15 credits.
		buySpawner("Hal", 13, 11);
		// A right click cancels placement; the left click on the top of the stone at y 63 places
		// the spawner at y 64 with the cow set as its mob.
		assertTrue(placeSpawner("Hal", "right", 10, 63, 10).contains("[Hal] §aVous avez annulé le placement du Spawner."));
		assertEquals(Material.AIR, block(10, 64, 10).getType());
		assertTrue(placeSpawner("Hal", "left", 10, 63, 10).contains("[Hal] §aVous avez placé le Spawner."));
		assertEquals(EntityType.COW, ((CreatureSpawner) block(10, 64, 10).getState()).getSpawnedType());
		assertEquals(10, User.getUser("Hal").getSpawners().get(0).getLocation().getBlockX());
		assertEquals(64, User.getUser("Hal").getSpawners().get(0).getLocation().getBlockY());
	}

	@Test
	public void recuperationUsesBoughtAndSpent() throws Exception {
		run("join Ivy", "join Jon", "/credits add Ivy 50", "/credits add Jon 15");
		assertTrue(run("Ivy /spawnerback").contains("[Ivy] §cVous n'avez pas de récuperation de spawner."));
		// 15 recuperations cost 20, taking 50 to 30; the zombie then leaves 5.
		assertTrue(run("Ivy /store", "Ivy click 15", "Ivy click 11").contains("[Ivy] §aVous avez achetez 15 récuperation de spawner."));
		assertEquals(30, User.getUser("Ivy").getCredit());
		assertEquals(15, User.getUser("Ivy").getPickaxe());

		buySpawner("Ivy", 11, 11);
		placeSpawner("Ivy", "left", 20, 63, 20);
		// Looking at the spawner and clicking store slot 15 breaks it, and the spawner's location
		// becomes null so it can be placed again.
		assertTrue(run("Ivy look 20 64 20", "Ivy /store", "Ivy click 15").contains("[Ivy] §aVous avez cassez votre spawner."));
		assertEquals(Material.AIR, block(20, 64, 20).getType());
		assertNull(User.getUser("Ivy").getSpawners().get(0).getLocation());
		placeSpawner("Ivy", "left", 20, 63, 20);
		assertTrue(run("Ivy /spawnerback").contains("[Ivy] §aVous avez cassez votre spawner."));
		assertEquals(Material.AIR, block(20, 64, 20).getType());
		// Two breaks, one from the menu and one from /spawnerback, take the recuperations from 15
		// to 13.
		assertEquals(13, User.getUser("Ivy").getPickaxe());

		assertTrue(run("Ivy look 20 63 20", "Ivy /spawnerback").contains("[Ivy] §cVous devez regarder un spawner."));
		buySpawner("Jon", 13, 11);
		placeSpawner("Jon", "left", 30, 63, 30);
		// Jon's spawner is refused both by command and by menu: the block stays a spawner and
		// Ivy's count stays 13.
		assertTrue(run("Ivy look 30 64 30", "Ivy /spawnerback").contains("[Ivy] §cVous ne regardez pas un spawner vous appartenant."));
		assertTrue(run("Ivy /store", "Ivy click 15").contains("[Ivy] §cVous ne regardez pas un spawner vous appartenant."));
		assertEquals(Material.MOB_SPAWNER, block(30, 64, 30).getType());
		assertEquals(13, User.getUser("Ivy").getPickaxe());
	}

	@Test
	public void opSeesAnotherPlayersSpawnersWithoutPlacingThem() throws Exception {
		run("join Kim", "join Lou", "op Lou", "/credits add Kim 25");
		buySpawner("Kim", 11, 11);
		// Op Lou sees Kim's unplaced zombie in slot 0, but clicking it sets nothing to place.
		assertTrue(run("Lou /store Kim", "Lou inv").contains("0: MOB_SPAWNER:0 §c§0§fZombie [, §7Le spawner n'est pas encore placé.]"));
		assertTrue(run("Lou click 0").contains("[Lou] §cVous ne pouvez pas placer le spawner d'un autre joueur."));
		assertNull(User.getUser("Lou").getToPlace());
		// Kim is not op, and still gets a menu titled "OmegaSpawner >" for the command with a
		// name.
		assertTrue(run("Kim /store Lou").contains("* Kim opens \"OmegaSpawner >\""));
	}
}
