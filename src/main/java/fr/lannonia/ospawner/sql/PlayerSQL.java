/*
 * Maps one row of the `joueurs` table, keyed by id, onto the elements map inherited from AySQL. It
 * exposes uuid, credit, spawners and pickaxe. Most getters call get(null) to reload the row before
 * reading. Setters write into the map and then call update() to persist it. Missing values fall
 * back to an empty string or 0.
 */
package fr.lannonia.ospawner.sql;

import fr.lannonia.ospawner.functions.AySQL;

public class PlayerSQL extends AySQL {
	public PlayerSQL(int id) {
		super("joueurs", "id", id, "uuid", "credit", "spawners", "pickaxe");
	}

	@Override
	public String createTableQuery() {
		return "CREATE TABLE `joueurs` (" + "`id`  int(255) NOT NULL AUTO_INCREMENT ," + "`uuid`  text NULL ," + "`credit`  int(255) NULL ," + "`spawners`  longtext NULL ," + "`pickaxe`  int(255) NULL ," + "PRIMARY KEY (`id`)" + ");";
	}

	public String getUUID() {
		get(null);
		return elements.get("uuid") != null ? (String) elements.get("uuid") : "";
	}

	public void setUUID(String uuid) {
		this.elements.put("uuid", uuid);
		update();
	}

	public int getCredit() {
		// Unlike the other getters, this one reads elements without calling get(null) first.
		return elements.get("credit") != null ? (Integer) elements.get("credit") : 0;
	}

	public void setCredit(int credit) {
		this.elements.put("credit", credit);
		update();
	}

	public int getPickaxe() {
		get(null);
		return elements.get("pickaxe") != null ? (Integer) elements.get("pickaxe") : 0;
	}

	public void setPickaxe(int pickaxe) {
		this.elements.put("pickaxe", pickaxe);
		update();
	}

	public String getSpawners() {
		get(null);
		return elements.get("spawners") != null ? (String) elements.get("spawners") : "";
	}

	public void setSpawners(String spawners) {
		this.elements.put("spawners", spawners);
		update();
	}

	public static PlayerSQL getByUUID(String uuid) {
		// Resolves the row id by matching the uuid column, then wraps that id in a new instance.
		return new PlayerSQL(getID("joueurs", "id", "uuid", uuid));
	}
}
