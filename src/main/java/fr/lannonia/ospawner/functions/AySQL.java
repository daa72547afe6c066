package fr.lannonia.ospawner.functions;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A row of a table keyed by idname = id; elements maps column names to values, and get, update and
 * insert run one at a time, in the order they are asked, on a shared thread.
 */
public abstract class AySQL {
	private static ExecutorService executor;
	private String table;
	public Map<String, Object> elements;
	public long cooldown;
	public int id;
	public String idname;

	public AySQL(final String table, final String idname, final int id, final String... elements) {
		this.elements = new HashMap<String, Object>();
		this.cooldown = 0L;
		this.table = table;
		this.idname = idname;
		this.id = id;
		// The key column is itself an element, so update rewrites it and insert includes it.
		this.elements.put(idname, id);
		for (final String e : elements)
			this.elements.put(e, null);
	}

	public void addCooldown() {
		this.cooldown = System.currentTimeMillis();
	}

	public void removeCooldown() {
		this.cooldown = 0L;
	}

	public int getTimeCooldown(final int time) {
		// Seconds left out of time since the last addCooldown; e.g. 3 s elapsed with time 10 gives
		// 7, and the result goes negative once expired.
		return (int) ((this.cooldown - System.currentTimeMillis()) / 1000L + time);
	}

	public boolean isCooldown(final int time) {
		if (this.cooldown + time * 1000 > System.currentTimeMillis())
			return true;
		return false;
	}

	/**
	 * Runs on the SQL thread, so the callback also runs off the server thread and only after the
	 * row is read.
	 */
	public void get(final Runnable callback) {
		AySQL.executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					if (AySQL.this.table != null) {
						final PreparedStatement state = Database.getInstance().prepareStatement("SELECT * FROM " + AySQL.this.table + " WHERE " + AySQL.this.idname + "='" + AySQL.this.id + "'");
						final ResultSet res = state.executeQuery();
						// When no row matches, elements keep their previous values.
						if (res.next()) {
							for (final String e : AySQL.this.elements.keySet())
								AySQL.this.elements.put(e, res.getObject(e));
						}
						res.close();
						state.close();

						if (callback != null)
							callback.run();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void update() {
		AySQL.executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					if (AySQL.this.table != null) {
						String el = "";
						final List<Object> params = new ArrayList<Object>();
						// Builds " a=?, b=?," then drops the trailing comma; parameter order
						// follows this same iteration.
						for (final Map.Entry<String, Object> e : AySQL.this.elements.entrySet()) {
							el += " " + e.getKey() + "=?,";
							params.add(e.getValue());
						}

						if (el.length() != 0) {
							el = el.substring(0, el.length() - 1);
							final PreparedStatement state = Database.getInstance().prepareStatement("UPDATE " + AySQL.this.table + " SET" + el + " WHERE " + AySQL.this.idname + "='" + AySQL.this.id + "'");
							// values are bound as text, as they were quoted before, and a null as SQL NULL
							for (int i = 0; i < params.size(); i++)
								state.setString(i + 1, params.get(i) == null ? null : String.valueOf(params.get(i)));
							state.execute();
							state.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public abstract String createTableQuery();

	/**
	 * Runs createTableQuery when the table is missing; blocks the calling thread.
	 */
	public void createTable() {
		try {
			final PreparedStatement statement = Database.getInstance().prepareStatement("SHOW TABLES LIKE ?");
			statement.setString(1, this.table);
			final ResultSet result = statement.executeQuery();
			if (!result.next()) {
				final PreparedStatement create = Database.getInstance().prepareStatement(this.createTableQuery());
				create.execute();
				create.close();
			}
			result.close();
			statement.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void insert() {
		AySQL.executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					if (AySQL.this.table != null) {
						String keys = "";
						String values = "";
						final List<Object> params = new ArrayList<Object>();
						for (final Map.Entry<String, Object> e : AySQL.this.elements.entrySet()) {
							values += " ?,";
							params.add(e.getValue());
							keys += " " + e.getKey() + ",";
						}
						if (values.length() != 0) {
							// Drops the leading space and trailing comma, e.g. " ?, ?," becomes
							// "?, ?".
							values = values.substring(1, values.length() - 1);
							keys = keys.substring(1, keys.length() - 1);

							final PreparedStatement statement = Database.getInstance().prepareStatement("INSERT INTO " + AySQL.this.table + " (" + keys + ") VALUES (" + values + ")");
							for (int i = 0; i < params.size(); i++)
								statement.setString(i + 1, params.get(i) == null ? null : String.valueOf(params.get(i)));
							statement.execute();
							// The row object takes the id that AUTO_INCREMENT gave the row, so that
							// later updates find it.
							final ResultSet generated = statement.getGeneratedKeys();
							if (generated.next())
								AySQL.this.setElement(AySQL.this.idname, AySQL.this.id = generated.getInt(1));
							generated.close();
							statement.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void setElement(final String key, final Object value) {
		if (key != null)
			this.elements.put(key, value);
	}

	public Object getElement(final String key) {
		return this.elements.containsKey(key) ? this.elements.get(key) : null;
	}

	/**
	 * Blocks the calling thread; returns -1 when no row matches or the query fails.
	 */
	public static int getID(final String table, final String idname, final String key, final Object value) {
		int id = -1;
		try {
			final PreparedStatement statement = Database.getInstance().prepareStatement("SELECT " + idname + " FROM " + table + " WHERE " + key + "=?;");
			statement.setString(1, String.valueOf(value));
			final ResultSet result = statement.executeQuery();
			if (result.next())
				id = result.getInt(idname);
			result.close();
			statement.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	static {
		// Shared by every row object; one thread, so that an update never lands before an earlier
		// one, nor before its row's insert.
		AySQL.executor = Executors.newSingleThreadExecutor();
	}
}
