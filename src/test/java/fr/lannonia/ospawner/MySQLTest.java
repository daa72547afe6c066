package fr.lannonia.ospawner;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.functions.User;

/**
 * Needs the MariaDB that .ci/run starts: database, user and password "ospawner" on 127.0.0.1:3306.
 */
public class MySQLTest extends ConsoleLines {

	/** Zoe's and Ann's offline-mode UUIDs. */
	private static final String uuid = "612b1184-0422-3096-9b94-5d850d6dd001", ann = "797bad90-405a-3b0c-bc6e-c386fcab7958";

	/** credit, pickaxe and spawners of the player's row, or null while there is none. */
	private static String row(Connection sql, String uuid) throws Exception {
		PreparedStatement statement = sql.prepareStatement("SELECT credit, pickaxe, spawners FROM joueurs WHERE uuid=?");
		statement.setString(1, uuid);
		ResultSet result = statement.executeQuery();
		// getInt gives 0 for a NULL column and getString gives null, so a partial row reads "55 0
		// null".
		return result.next() ? result.getInt(1) + " " + result.getInt(2) + " " + result.getString(3) : null;
	}

	private static String rowOrError(Connection sql, String uuid) {
		try {
			return row(sql, uuid);
		} catch (Exception e) {
			// An error becomes the result, so await keeps polling instead of failing on the first
			// try.
			return e.toString();
		}
	}

	@Test
	public void playersAreKeptInMySQL() throws Exception {
		// Connected before start so the table can be dropped and every run begins with no rows.
		Connection sql = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/ospawner", "ospawner", "ospawner");
		sql.createStatement().execute("DROP TABLE IF EXISTS joueurs");
		start("Settings:\n  MySQL:\n    Enable: true\n    Hostname: 127.0.0.1\n    Port: 3306\n    Database: ospawner\n    Username: ospawner\n    Password: ospawner\n");

		run("join Zoe");
		// The join alone inserts a row with 0 credit, 0 pickaxe and no spawners.
		await(() -> "0 0 []".equals(rowOrError(sql, uuid)));
		// As a player would, after the join's reads have come back.
		Thread.sleep(500);
		run("/credits add Zoe 100", "Zoe /store", "Zoe click 15", "Zoe click 11");
		buySpawner("Zoe", 11, 11);
		// 100 - 20 for 15 recuperations - 25 for the zombie = 55. Location stays null because it
		// is not placed.
		await(() -> rowOrError(sql, uuid).matches("55 15 \\[\\{Type=0, UUID=" + uuid + ", Location=null\\}\\]"));

		run("quit Zoe");
		// Gives the quit's SQL writes time to finish before the stop.
		Thread.sleep(500);
		// With users.yml deleted, the values can only come back from MySQL.
		restart("plugins/OSpawner/users.yml");
		run("join Zoe");
		User user = User.getUser("Zoe");
		await(() -> user.getCredit() == 55 && user.getPickaxe() == 15 && user.getSpawners().size() == 1);
		assertEquals(SpawnerType.ZOMBIE, user.getSpawners().get(0).getType());
		// The row that the first join inserted is found again, not inserted twice.
		ResultSet count = sql.createStatement().executeQuery("SELECT COUNT(*) FROM joueurs");
		count.next();
		assertEquals(1, count.getInt(1));

		// A row made by hand, with no pickaxe nor spawners: they stay NULL when the credit is saved.
		PreparedStatement insert = sql.prepareStatement("INSERT INTO joueurs (uuid, credit) VALUES (?, 100)");
		insert.setString(1, ann);
		insert.execute();
		run("join Ann");
		Thread.sleep(500);
		run("/credits remove Ann 45");
		// 100 - 45 = 55. The NULL pickaxe reads as 0.
		await(() -> "55 0 null".equals(rowOrError(sql, ann)));
	}
}
