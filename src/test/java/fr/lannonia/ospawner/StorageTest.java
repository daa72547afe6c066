/*
 * Checks the file storage with MySQL off. The first start writes a default config.yml and one
 * backup entry. Mia's credits, recuperations and two spawners, one of them placed, are saved to
 * users.yml on stop and read back when she joins after a restart.
 */
package fr.lannonia.ospawner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.functions.OSpawner;
import fr.lannonia.ospawner.functions.User;

public class StorageTest extends ConsoleLines {

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void usersAreSavedOnStopAndReadBackOnStart() throws Exception {
		start(null);
		String config = read("plugins/OSpawner/config.yml");
		assertTrue(config.contains("Enable: false"));
		assertTrue(config.contains("Hostname: Hostname"));
		// The quotes show the default port is written as a string, not a number.
		assertTrue(config.contains("Port: '25555'"));
		assertTrue(config.contains("Username: root"));
		assertEquals(1, new File("plugins/OSpawner/Backup").list().length);

		String printed = run("join Mia", "/credits add Mia 100", "Mia /store", "Mia click 15", "Mia click 11");
		printed += buySpawner("Mia", 13, 11) + buySpawner("Mia", 11, 11) + placeSpawner("Mia", "left", 5, 63, 5);
		printed += run("quit Mia");
		// MySQL is off: nothing goes to SQL, and no stack trace is printed for it.
		assertFalse(printed, printed.contains("\tat "));
		// No file is deleted, so users.yml from the stop is what the new start reads.
		restart();
		assertTrue(read("plugins/OSpawner/users.yml").contains("lastName: Mia"));

		run("join Mia");
		User user = User.getUser("Mia");
		// 100 minus 20 for the recuperations, 15 for the cow and 25 for the zombie leaves 40.
		assertEquals(40, user.getCredit());
		assertEquals(15, user.getPickaxe());
		assertEquals(2, user.getSpawners().size());
		// The placed one is written last, where the list's closing brace stands.
		OSpawner unplaced = user.getSpawners().get(0), placed = user.getSpawners().get(1);
		assertEquals("world", placed.getLocation().getWorld().getName());
		assertEquals(5, placed.getLocation().getBlockX());
		// The block clicked was at y 63, so the spawner stands one above it.
		assertEquals(64, placed.getLocation().getBlockY());
		assertEquals(5, placed.getLocation().getBlockZ());
		assertEquals(SpawnerType.ZOMBIE, placed.getType());
		assertEquals(SpawnerType.VACHE, unplaced.getType());
		assertNull(unplaced.getLocation());
	}
}
