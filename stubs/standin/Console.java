/*
 * Drives the plug-in as a server would: start reads plugin.yml, registers its commands and
 * default-true permissions and enables it, then each input line becomes a command, a player join,
 * quit or op, a block change, or a player action fired as an event, until a stop line or the end
 * of input disables it.
 */
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in host for the Bukkit server API (not a Minecraft server): loads the plug-in that
 * plugin.yml names and plays the console lines of README.md read from standard input.
 */
public class Console {
	public static JavaPlugin plugin;
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[Console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			run(line);
		stop();
		// The plug-in's SQL thread would keep the JVM alive.
		System.exit(0);
	}

	/** Reads plugin.yml from the classpath, creates the main class and enables it. */
	public static void start() throws Exception {
		Map<?, ?> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			plugin.commands.put((String) name, new PluginCommand((String) name));
		for (Map.Entry<?, ?> permission : ((Map<?, ?>) description.get("permissions")).entrySet())
			if (Boolean.TRUE.equals(((Map<?, ?>) permission.getValue()).get("default")))
				Bukkit.defaultPermissions.add((String) permission.getKey());
		plugin.onEnable();
		System.out.println("* " + description.get("name") + " enabled");
	}

	public static void stop() {
		Bukkit.getPluginManager().disablePlugin(plugin);
		System.out.println("* disabled");
	}

	/**
	 * Any RuntimeException from a line, such as a missing word or a bad number, is printed and the
	 * run goes on with the next line.
	 */
	public static void run(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].isEmpty()) return;
			if (w[0].startsWith("/")) command(console, w, 0);
			else if (w[0].equals("join")) {
				Player player = new Player(w[1]);
				Bukkit.players.put(w[1].toLowerCase(), player);
				System.out.println("* " + w[1] + " joins");
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
			} else if (w[0].equals("block")) {
				Block block = block(w, 1);
				if (w.length > 4) block.setType(Material.valueOf(w[4].toUpperCase()));
				BlockState state = block.getState();
				System.out.println("* block " + w[1] + " " + w[2] + " " + w[3] + ": " + block.getType() + (state instanceof CreatureSpawner ? " " + ((CreatureSpawner) state).getSpawnedType() : ""));
			} else if (w[0].equals("quit") || w[0].equals("op")) {
				Player player = Bukkit.getPlayerExact(w[1]);
				if (player == null) System.out.println("* no such player online: " + w[1]);
				else if (w[0].equals("op")) player.setOp(true);
				else {
					player.closeInventory();
					Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
					Bukkit.players.remove(w[1].toLowerCase());
					System.out.println("* " + w[1] + " quits");
				}
			} else if (Bukkit.getPlayerExact(w[0]) == null) System.out.println("* no such player online: " + w[0]);
			else player(Bukkit.getPlayerExact(w[0]), w);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private static void player(Player player, String[] w) {
		Inventory inventory = player.getOpenInventory();
		if (w[1].startsWith("/")) command(player, w, 1);
		else if (w[1].equals("look")) player.target = block(w, 2);
		else if (w[1].equals("left") || w[1].equals("right"))
			call(new PlayerInteractEvent(player, w[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(w, 2), BlockFace.valueOf(w[5].toUpperCase())), w[1]);
		else if (inventory == null) System.out.println("* " + player.getName() + " has no inventory open");
		else if (w[1].equals("click")) call(new InventoryClickEvent(player, inventory, Integer.parseInt(w[2])), "click");
		else if (w[1].equals("drag")) call(new InventoryDragEvent(player), "drag");
		else if (w[1].equals("close")) player.closeInventory();
		else if (w[1].equals("inv")) {
			System.out.println("* \"" + inventory.getTitle() + "\"");
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item == null) continue;
				ItemMeta meta = item.getItemMeta();
				System.out.println("  " + slot + ": " + item.getType() + ":" + item.getData().getData() + " " + (meta.hasDisplayName() ? meta.getDisplayName() : "") + " " + meta.getLore());
			}
		} else System.out.println("* unknown line");
	}

	/**
	 * The label is lowercased and the words after it become the arguments, so "/Foo a b" executes
	 * label foo with arguments [a, b].
	 */
	private static void command(CommandSender sender, String[] w, int at) {
		String label = w[at].substring(1).toLowerCase();
		PluginCommand command = plugin.getCommand(label);
		if (command == null) sender.sendMessage("Unknown command: /" + label);
		else command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
	}

	private static Block block(String[] w, int at) {
		return Bukkit.getWorld("world").getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private static void call(Event event, String what) {
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("* " + what + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
	}
}
