/*
 * Holds one JDBC connection to MySQL in a singleton created on first use; the static block loads
 * the driver class. open connects with host, port, database and credentials from Settings, but
 * only when no open connection exists. close acts only on an open one. prepareStatement needs open
 * to have succeeded, since connection is null until then.
 */
package fr.lannonia.ospawner.functions;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class Database {

	private static Database instance;
	private Connection connection;

	static {
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Database getInstance() {
		return Database.instance == null ? (Database.instance = new Database()) : Database.instance;
	}

	private Database() {
	}

	public synchronized void open() {
		try {
			if (!checkConnection()) connection = DriverManager.getConnection("jdbc:mysql://" + Settings.MySQL_Hostname.getString() + ":" + Settings.MySQL_Port.getString() + "/" + Settings.MySQL_Database.getString(), Settings.MySQL_Username.getString(), Settings.MySQL_Password.getString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void close() {
		try {
			if (checkConnection()) connection.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean checkConnection() throws SQLException {
		if (connection != null && !connection.isClosed())
			return true;
		return false;
	}

	public PreparedStatement prepareStatement(final String req) throws SQLException {
		// Generated keys are asked for so that AySQL.insert learns the id of its new row.
		return connection.prepareStatement(req, Statement.RETURN_GENERATED_KEYS);
	}
}
