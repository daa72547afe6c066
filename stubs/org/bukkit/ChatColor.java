package org.bukkit;

/** Stand-in for the Bukkit server API (not a Minecraft server): the colour codes the plug-in uses. */
public enum ChatColor {
	/**
	 * Only LIGHT_PURPLE here, unlike Bukkit.
	 */
	LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
