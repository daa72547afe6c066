package org.bukkit.command;

/** Stand-in for the Bukkit server API (not a Minecraft server): a command by its name. */
public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
