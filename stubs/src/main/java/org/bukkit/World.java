// Bukkit stand-in.
package org.bukkit;

import java.util.*;

public class World {
	// The block type at each "x y z"; AIR where none was set.
	public final Map<String, Material> blocks = new HashMap<>();

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0, 0);
	}
}
