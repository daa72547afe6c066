/*
 * Keeps one record per player name (credit, a pickaxe count and the list of owned spawners),
 * cached in the static users map under the lowercased name. The record is persisted under
 * User.<uuid> in the shared "users" configuration and, when MySQL is enabled, in a PlayerSQL row.
 * setup() must run first so that config is set; otherwise every file write is skipped. On load the
 * file values are read first, then the SQL callback overwrites them and mirrors them back into the
 * file. Setters change the field, push the change to the SQL object when there is one, then write
 * the file path.
 */
package fr.lannonia.ospawner.functions;

import fr.lannonia.ospawner.enums.SpawnerType;
import fr.lannonia.ospawner.sql.PlayerSQL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class User {
	
	// Backup //
	
	public static FileConfiguration config = null;
	
	/**
	 * Takes the users configuration and saves a copy to a new file under "Backup", named by the
	 * current day-month-year and hours-minutes-seconds, then calls setReadOnly(true) on that copy.
	 */
	public static void setup() {
		config = ConfigManager.get("users").getConfig();
		ConfigManager manager = ConfigManager.get(new SimpleDateFormat("dd-MM-yyyy-_HH-mm-ss").format(new Date()), "Backup");
		manager.setConfig(config);
		manager.saveConfig();
		manager.setReadOnly(true);
	}
	
	// Users //
	
	public static HashMap<String, User> users = new HashMap<String, User>();
	private String name;
	private UUID uuid;
	private PlayerSQL sql = null;
	private GUI inventory = null;
	private List<OSpawner> spawners = new ArrayList<OSpawner>();
	private OSpawner toPlace = null;
	private int credit = 0;
	private int pickaxe = 0;

	@SuppressWarnings("deprecation")
	User(String name) {
		this.name = name;
		if(uuid == null && this.getPlayer() != null) {
			uuid = this.getPlayer().getUniqueId();
		}
		if(uuid == null) {
			uuid = User.getUUIDInConfig(name);
		}
		if(uuid == null) {
			uuid = Bukkit.getOfflinePlayer(name).getUniqueId();
		}
		users.put(name.toLowerCase(), this);
		load();
	}
	
	public void load() {
		System.out.println(ChatColor.LIGHT_PURPLE + "1");
		if(uuid != null) {
			System.out.println(ChatColor.LIGHT_PURPLE + "2");
			if(config != null) {
				String path = "User." + uuid.toString();
				// lastName is recorded only while the player is online, and getUUIDInConfig
				// depends on it to map a name back to a UUID.
				if(this.getPlayer() != null) {
					config.set(path + ".lastName", this.getName());
				}
				if(config.isSet(path)) {
					if(config.isSet(path + ".credit")) this.credit = config.getInt(path + ".credit");
					if(config.isSet(path + ".pickaxe")) this.pickaxe = config.getInt(path + ".pickaxe");
					if(config.isSet(path + ".spawners")) this.spawners = OSpawner.deserializes(config.getString(path + ".spawners"));
				}
			}
			if(this.getSql() != null) {
				System.out.println(ChatColor.LIGHT_PURPLE + "3");
				// The callback replaces the file values with the SQL ones and writes them back to
				// the file only (updateSpawners(true)), so nothing is written to the database
				// while reading from it.
				this.sql.get(new Runnable() {
					@Override
					public void run() {
						credit = sql.getCredit();
						pickaxe = sql.getPickaxe();
						spawners = OSpawner.deserializes(sql.getSpawners());
						System.out.println(credit + "");
						System.out.println(pickaxe + "");
						System.out.println(spawners + "");
						updateSpawners(true);
						updateCredit();
						updatePickaxe();
					}
				});
			}
		}
	}
	/**
	 * Spawners are pushed to both SQL and file here, but credit and pickaxe go only to the file,
	 * because their setters already pass each change to the SQL object.
	 */
	public void save() {
		if(uuid != null) {
			if(config != null) {
				String path = "User." + uuid.toString();
				if(this.getPlayer() != null) {
					config.set(path + ".lastName", this.getName());
				}
			}
			this.updateSpawners(false);
			this.updatePickaxe();
			this.updateCredit();
		}
	}
	
	/**
	 * Scans every User.<uuid> section and returns the first whose lastName equals the name
	 * ignoring case, or null if none does; a section key that is not a UUID makes UUID.fromString
	 * throw.
	 */
	public static UUID getUUIDInConfig(String name) {
		ConfigManager manager = ConfigManager.get("users");
		FileConfiguration config = manager.getConfig();
		if(config != null && config.isSet("User")) {
			for(String sectionname : config.getConfigurationSection("User").getKeys(false)) {
				if(config.isSet("User." + sectionname + ".lastName") && name.equalsIgnoreCase(config.getString("User." + sectionname + ".lastName"))) {
					return UUID.fromString(sectionname);
				}
			}
		}
		return null;
	}
	
	public static User getUser(Player player) {
		if(player != null) {
			return User.getUser(player.getName());
		}
		return null;
	}
	/**
	 * Never returns null for a non-null name: an unknown name creates and registers a new User,
	 * resolving its UUID and loading its data.
	 */
	public static User getUser(String name) {
		if(users.containsKey(name.toLowerCase())) {
			return users.get(name.toLowerCase());
		}
		return new User(name);
	}
	
	@SuppressWarnings("deprecation")
	public Player getPlayer() {
		Player player = Bukkit.getPlayer(this.getName());
		if(player == null || !player.isOnline() || !player.isValid()) {
			for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
				if(onlinePlayer.getName().equalsIgnoreCase(this.getName())) {
					player = onlinePlayer;
				}
			}
			return player;
		}
		return player;
	}
	public boolean isOnline() {
		boolean online = false;
		if(this.getPlayer() != null) {
			online = this.getPlayer().isOnline();
		}
		return online;
	}
	public OSpawner getToPlace() {
		return this.toPlace;
	}
	
	public void setToPlace(OSpawner toPlace) {
		this.toPlace = toPlace;
	}

	public PlayerSQL getSql() {
		// The SQL side is used only when MySQL is enabled.
		if(sql == null && Settings.MySQL_Enable.getBoolean()) this.setSql();
		return sql;
	}

	/**
	 * A PlayerSQL id of -1 is taken to mean there is no row yet, so the id is set to 0, the row is
	 * filled from the current in-memory values and then inserted.
	 */
	public void setSql() {
		if(uuid != null) {
			this.sql = PlayerSQL.getByUUID(uuid.toString());
			if(this.sql != null && this.sql.id == -1) {
				this.sql.id = 0;
				this.sql.setElement(this.sql.idname, this.sql.id);
				this.sql.setUUID(uuid.toString());
				this.sql.setCredit(this.credit);
				this.sql.setPickaxe(this.pickaxe);
				this.sql.setSpawners(OSpawner.serialize(spawners));
				this.sql.insert();
			}
		}
	}
	
	/**
	 * Any non-zero count qualifies, negative included, since removePickaxe applies no lower bound.
	 */
	public boolean hasPickaxe() {
		if(this.getPickaxe() != 0) return true;
		return false;
	}
	public int getPickaxe() {
		return this.pickaxe;
	}
	public void setPickaxe(int pickaxe) {
		this.pickaxe = pickaxe;
		if(this.getSql() != null) {
			this.sql.setPickaxe(pickaxe);
		}
		this.updatePickaxe();
	}
	public void updatePickaxe() {
		if(config != null) {
			String path = "User." + uuid.toString();
			config.set(path + ".pickaxe", this.pickaxe);
		}
	}
	public void addPickaxe(int pickaxe) {
		this.setPickaxe(this.getPickaxe() + pickaxe);
	}
	public void removePickaxe(int pickaxe) {
		this.setPickaxe(this.getPickaxe() - pickaxe);
	}
	
	public int getCredit() {
		return this.credit;
	}
	public void setCredit(int credit) {
		this.credit = credit;
		if(this.getSql() != null) {
			this.sql.setCredit(credit);
		}
		this.updateCredit();
	}
	public void updateCredit() {
		if(config != null) {
			String path = "User." + uuid.toString();
			config.set(path + ".credit", this.credit);
		}
	}
	public void addCredit(int credit) {
		this.setCredit(this.getCredit() + credit);
	}
	public void removeCredit(int credit) {
		this.setCredit(this.getCredit() - credit);
	}
	/**
	 * True when the balance covers the amount: with 5 credits, hasCredit(5) is true and
	 * hasCredit(6) is false.
	 */
	public boolean hasCredit(int credit) {
		if(this.getCredit() >= credit) {
			return true;
		} else {
			return false;
		}
	}
	
	public List<OSpawner> getSpawners() {
		return this.getSpawners(true);
	}
	/**
	 * The flag is not used, and both overloads return the live list, so changes made through it
	 * alter this user's spawners without saving them.
	 */
	public List<OSpawner> getSpawners(boolean b) {
		return spawners;
	}
	public List<OSpawner> getSpawner(SpawnerType type) {
		List<OSpawner> list = new ArrayList<OSpawner>();
		for(OSpawner os : this.getSpawners()) {
			if(os != null && os.getType() == type) list.add(os);
		}
		return list;
	}
	/**
	 * placed selects on location: true keeps spawners that have a location, and false keeps those
	 * without one.
	 */
	public List<OSpawner> getSpawner(SpawnerType type, boolean placed) {
		List<OSpawner> list = new ArrayList<OSpawner>();
		for(OSpawner os : this.getSpawners()) {
			if(os != null && os.getType() == type && (os.getLocation() != null) == placed) list.add(os);
		}
		return list;
	}
	public List<OSpawner> getSpawner(boolean placed) {
		List<OSpawner> list = new ArrayList<OSpawner>();
		for(OSpawner os : this.getSpawners()) {
			if(os != null && (os.getLocation() != null) == placed) list.add(os);
		}
		return list;
	}
	/**
	 * Only placed spawners are checked; worlds are compared by reference and positions by block
	 * coordinates, so any point inside the block matches.
	 */
	public OSpawner getSpawner(Location location) {
		for(OSpawner os : this.getSpawner(true)) {
			if(os != null && os.getLocation() != null
					&& os.getLocation().getWorld() == location.getWorld()
					&& os.getLocation().getBlockX() == location.getBlockX()
					&& os.getLocation().getBlockY() == location.getBlockY()
					&& os.getLocation().getBlockZ() == location.getBlockZ()) return os;
		}
		return null;
	}
	/**
	 * getSql() is evaluated before onlyConfig is tested, so it can still create the SQL row when
	 * MySQL is enabled; the file side is written whenever setup() has run.
	 */
	public void updateSpawners(boolean onlyConfig) {
		if(uuid != null) {
			if(this.getSql() != null && !onlyConfig) {
				sql.setSpawners(OSpawner.serialize(spawners));
			}
			if(config != null) {
				String path = "User." + uuid.toString();
				config.set(path + ".spawners", OSpawner.serialize(spawners));
			}
		}
	}
	/**
	 * The spawner, even a null one, is appended to the live list and then pushed to both SQL and
	 * file.
	 */
	public void addSpawner(OSpawner spawner) {
		if(this.getSpawners() != null) {
			this.getSpawners().add(spawner);
			this.updateSpawners(false);
		}
	}
	/**
	 * Replaces the list without writing it anywhere; nothing is persisted until updateSpawners or
	 * save runs.
	 */
	public void setSpawners(List<OSpawner> spawners) {
		this.spawners = spawners;
	}

	public String getName() {
		return name;
	}

	public GUI getInventory() {
		return inventory;
	}

	public void setInventory(GUI inventory) {
		this.inventory = inventory;
	}
}
