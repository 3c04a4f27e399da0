// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private final String position;
	private final float pitch;

	public Location(World world, int x, int y, int z, float pitch) {
		this.world = world;
		this.position = x + " " + y + " " + z;
		this.pitch = pitch;
	}

	public float getPitch() {
		return pitch;
	}

	public Block getBlock() {
		return new Block(world.blocks.getOrDefault(position, Material.AIR));
	}

	@Override
	public String toString() {
		// Only "x y z" is printed; Bukkit's toString also lists world, yaw and pitch.
		return position;
	}
}
