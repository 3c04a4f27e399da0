// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {
	public enum TeleportCause {
		ENDER_PEARL
	}

	private final TeleportCause cause;

	/**
	 * No from or to location, unlike Bukkit's event.
	 */
	public PlayerTeleportEvent(Player player, TeleportCause cause) {
		super(player);
		this.cause = cause;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
