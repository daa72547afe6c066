package fr.lannonia.ospawner;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import fr.lannonia.ospawner.functions.ConfigManager;
import fr.lannonia.ospawner.functions.User;

import standin.Console;

/**
 * Runs the plug-in in the stand-in host, in a plugins/ folder of the test's own, and plays console
 * lines as README.md describes them.
 */
public abstract class ConsoleLines {

	/** Starts on a new plugins/ folder, with config.yml holding the given text when not null. */
	static void start(String config) throws Exception {
		// Deleting first keeps files left by an earlier test class out of this start.
		delete(new File("plugins"));
		if (config != null) {
			new File("plugins/OSpawner").mkdirs();
			Files.write(new File("plugins/OSpawner/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		Console.start();
	}

	/** Stops, deletes the given files, then starts again with nothing of the last run in memory. */
	static void restart(String... deleted) throws Exception {
		Console.stop();
		// A file that is not there fails the test instead of passing silently.
		for (String path : deleted)
			assertTrue(new File(path).delete());
		// These static caches outlive Console.stop. Without clearing them, the next start would
		// answer from memory instead of from files or SQL.
		ConfigManager.map.clear();
		User.users.clear();
		Console.start();
	}

	/** Plays the lines and returns what they printed, standard error included. */
	static String run(String... lines) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8, so that '§' compares exactly as the tests write it.
		PrintStream capture = new PrintStream(printed, true, "UTF-8");
		System.setOut(capture);
		System.setErr(capture);
		try {
			for (String line : lines)
				Console.run(line);
		} finally {
			// Restored even when a line throws, so later tests print normally.
			System.setOut(out);
			System.setErr(err);
		}
		// Echoed so that the output still shows in the test log.
		out.print(printed.toString("UTF-8"));
		return printed.toString("UTF-8");
	}

	/** Store, manager, shop, the type in the shop's slot, then accept (11) or cancel (15). */
	static String buySpawner(String name, int shopSlot, int button) throws Exception {
		return run(name + " /store", name + " click 11", name + " click 11", name + " click " + shopSlot, name + " click " + button);
	}

	/** Store, manager, "Afficher mes spawners", the first spawner, then a click on a block's top. */
	static String placeSpawner(String name, String click, int x, int y, int z) throws Exception {
		return run(name + " /store", name + " click 11", name + " click 15", name + " click 0", name + " " + click + " " + x + " " + y + " " + z + " UP");
	}

	/** Waits up to ten seconds for work done on the SQL threads. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked once more after the loop, so a success on the last try still
		// passes.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		if (!condition.getAsBoolean()) throw new AssertionError("not reached in time");
	}

	/**
	 * Depth first, because a directory is deleted only once it is empty. A missing file does
	 * nothing.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
