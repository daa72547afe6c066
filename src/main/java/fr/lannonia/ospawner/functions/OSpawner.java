/*
 * Models one spawner (a UUID, a SpawnerType and an optional SLocation, where a null location means
 * it is not placed) and converts it both ways. serialize() builds a Map for Bukkit's configuration
 * API, and deserialize(Map) rebuilds the object from it. The static list methods turn a list into
 * one string made of each Map's toString, and parse that string back by stripping brackets,
 * splitting spawners on "}," and splitting fields on ", ". The string parser expects the fields in
 * the order Type, UUID, Location.
 */
package fr.lannonia.ospawner.functions;

import fr.lannonia.ospawner.enums.SpawnerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class OSpawner implements ConfigurationSerializable {

	// SPAWNER //
	
	private UUID uuid;
	private SpawnerType type;
	private SLocation location = null;
	
	public OSpawner(UUID uuid, SpawnerType type) {
		this.uuid = uuid;
		this.type = type;
	}
	
	public UUID getUUID() {
		return this.uuid;
	}
	public SpawnerType getType() {
		return this.type;
	}
	public SLocation getLocation() {
		return this.location;
	}
	
	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
	public void setType(SpawnerType type) {
		this.type = type;
	}
	public void setLocation(SLocation location) {
		this.location = location;
	}
	
	// Serialisation //
	
	public Map<String, Object> serialize() {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("UUID", this.getUUID().toString());
		m.put("Type", this.getType().getID());
		// The SLocation is stored as an object and may be null; in the string form it appears
		// through its toString, as "Location=null" when the spawner is unplaced.
		m.put("Location", this.getLocation());
		return m;
	}
	
	/**
	 * Null entries are skipped, and the result is List.toString, so two spawners give "[{...},
	 * {...}]", where each brace group is one Map's toString.
	 */
	public static String serialize(List<OSpawner> spawners) {
		List<String> list = new ArrayList<String>();
		for(OSpawner os : spawners) {
			if(os != null) {
				list.add(os.serialize().toString());
			}
		}
		return list.toString();
	}
	
	// Deserialisation //
	
	public static OSpawner deserialize(Map<String, Object> m) {
		// All three keys must be present, though Location may map to null; a malformed UUID string
		// makes UUID.fromString throw, while a null type from SpawnerType.get makes this method
		// return null.
		if(m.containsKey("UUID") && m.containsKey("Type") && m.containsKey("Location")) {
			OSpawner os = new OSpawner(UUID.fromString((String) m.get("UUID")), SpawnerType.get((int) m.get("Type")));
			if(os != null && os.getUUID() != null && os.getType() != null) {
				os.setLocation((SLocation) m.get("Location"));
				return os;
			}
		}
		return null;
	}
	
	public static List<OSpawner> deserializes(String s) {
		List<OSpawner> spawners = new ArrayList<OSpawner>();
		// All brackets are removed, so a location string holding '[' or ']' would lose them too,
		// and so is the last spawner's closing brace.
		s = s.replace("[", "").replace("]", "").replaceFirst("\\}$", "");
		// Trace for two spawners: "[{Type=1, UUID=a, Location=null}, {Type=2, UUID=b,
		// Location=null}]" splits into "{Type=1, UUID=a, Location=null" and " {Type=2, UUID=b,
		// Location=null", and the leading space is dropped when Type is parsed.
		if(s.contains("},")) {
			// Splitting on "}," strips each other closing brace.
			String[] globalsplit = s.split("},");
			for(String spawnerString : globalsplit) {
				// Entries that fail to parse are added as null, which is why the User filters
				// check os != null.
				spawners.add(OSpawner.deserialize(spawnerString));
			}
			return spawners;
		} else {
			// A single spawner lands here, and so does an empty "[]", which becomes "" and parses
			// to null, giving a one-element list holding null.
			spawners.add(OSpawner.deserialize(s));
			return spawners;
		}
	}
	
	public static OSpawner deserialize(String s) {
		Map<String, Object> m = new HashMap<String, Object>();
		String[] split = s.split(", ");
		// Three parts means the location is one token such as "Location=null", and eight means it
		// held five more ", " separators, which are rejoined below; any other count leaves the map
		// empty, so the Map overload returns null.
		if(split.length == 3 || split.length == 8) {
			// Removing "{Type=" and every space also clears the leading space left by the "},"
			// split.
			m.put("Type", Integer.parseInt(split[0].replace("{Type=", "").replace(" ", "")));
			m.put("UUID", split[1].replace("UUID=", ""));
			String location = split[2];
			if(split.length == 8) {
				location = location + ", " + split[3] + ", " + split[4] + ", " + split[5] + ", " + split[6] + ", " + split[7];
			}
			if(location.equalsIgnoreCase("Location=null")) {
				m.put("Location", null);
			} else {
				m.put("Location", SLocation.deserialize(location.replace("Location=", "")));
			}
		}
		return OSpawner.deserialize(m);
	}
}
