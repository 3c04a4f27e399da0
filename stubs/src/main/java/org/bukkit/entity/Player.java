// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean op;
	private Location location, bed;

	public Player(Server server, String name) {
		super(server, name);
		location = server.world.getSpawnLocation();
	}

	@Override
	public boolean hasPermission(String permission) {
		// Answers op whatever the permission name; Bukkit checks the named permission.
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return getServer().world;
	}

	public Location getBedSpawnLocation() {
		return bed;
	}

	public void setBedSpawnLocation(Location bed, boolean force) {
		this.bed = bed;
	}

	public void teleport(Location to) {
		location = to;
		System.out.println(name + " is at " + to);
	}
}
