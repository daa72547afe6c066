/*
 * Holds the plugin's settings as enum constants, each with a value type and a default that is
 * replaced from the "config" file when the key exists there. The key is "Settings." plus the name
 * with underscores turned into dots, so MySQL_Port reads Settings.MySQL.Port. A missing key gets
 * the default written back and the file saved. The typed getters return the value only when the
 * constant's type matches, and a fixed fallback otherwise.
 */
package fr.lannonia.ospawner.functions;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public enum Settings {

	// MySQL Settings //
	
	// Base //
	
	MySQL_Enable (Type.BOOLEAN, false),
	
	// Access //
	
	MySQL_Hostname (Type.STRING, "Hostname"),
	/**
	 * The port is typed STRING, so getInt() returns 0 for it and getString() gives its text.
	 */
	MySQL_Port (Type.STRING, "25555"),
	MySQL_Database (Type.STRING, "Database"),
	MySQL_Username (Type.STRING, "root"),
	MySQL_Password (Type.STRING, ""),
	
	;
	
    private Type type;
    private Object value;
    
    Settings(Type type, Object defaultvalue) {
        this.type = type;
        // String[] defaults are copied into an ArrayList so that the cast in getStringList
        // succeeds.
        if(defaultvalue instanceof String[]) {
        	ArrayList<String> list = new ArrayList<String>();
        	for(String name : (String[]) defaultvalue) {
        		list.add(name);
        	}
        	this.value = list;
        } else {
        	this.value = defaultvalue;
        }
        // Loading runs in the constructor, when the enum is first used, so ConfigManager must
        // already be able to provide "config" at that moment.
        this.load();
    }

	@SuppressWarnings("unchecked")
	public void load() {
        ConfigManager configmanager = ConfigManager.get("config");
		configmanager.setReadOnly(true);
        FileConfiguration config = configmanager.getConfig();
		if(config.isSet("Settings." + this.name().replace("_", "."))) {
			Object value = config.get("Settings." + this.name().replace("_", "."));
			if(this.getType() == Type.STRING) {
				// String values are run through toSpecialCharacters on read and
				// fromSpecialCharacters on write, so the file keeps the escaped form; an unquoted
				// number, such as a port, is read as its text.
				value = Utils.toSpecialCharacters(String.valueOf(value));
			} else if (this.getType() == Type.STRING_LIST) {
				value = Utils.toSpecialCharacters((ArrayList<String>) value);
			}
			this.value = value;
		} else {
			config.set("Settings." + this.name().replace("_", "."),
					this.getType() == Type.STRING ? Utils.fromSpecialCharacters(this.getString()) : 
						this.getType() == Type.STRING_LIST ? Utils.fromSpecialCharacters(this.getStringList()) : this.getValue());
			configmanager.saveConfig();
		}
	}
	
	public Type getType() {
		return this.type;
	}
	public void setType(Type type) {
		this.type = type;
	}
	public Object getValue() {
		return this.value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
	/**
	 * Each getter returns its fallback (0, false, null or an empty list) when the constant has
	 * another type; for example, MySQL_Enable.getInt() is 0.
	 */
	public int getInt() {
		if(this.getType() == Type.INTEGER) {
			return (int) this.getValue();
		} else {
			return 0;
		}
	}
	public boolean getBoolean() {
		if(this.getType() == Type.BOOLEAN) {
			return (boolean) this.getValue();
		} else {
			return false;
		}
	}
	public String getString() {
		if(this.getType() == Type.STRING) {
			return (String) this.getValue();
		} else {
			return null;
		}
	}
	@SuppressWarnings("unchecked")
	public List<String> getStringList() {
		if(this.getType() == Type.STRING_LIST) {
			return (ArrayList<String>) this.getValue();
		} else {
			return new ArrayList<String>();
		}
	}
	
	public enum Type {
		INTEGER,
		BOOLEAN,
		STRING,
		STRING_LIST;
	}
	
	/**
	 * Re-reads every constant, picking up edits made to the file since the enum was first loaded.
	 */
	public static void loadAll() {
		for (Settings s : values()) {
			s.load();
		}
	}
}
