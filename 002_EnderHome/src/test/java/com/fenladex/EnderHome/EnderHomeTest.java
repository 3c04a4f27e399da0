/*
 * Checks that a pearl thrown while looking straight down takes steve to his bed, or to world spawn
 * when he stands in still or flowing water. It also checks that right-clicking a bed block sets
 * his home at his own position and cancels the click.
 */
package com.fenladex.EnderHome;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class EnderHomeTest {
	private final Server server = new Server();
	private Player steve;

	private Location at(int x) {
		return new Location(server.world, x, 64, x, 90);
	}

	@Before
	public void load() throws Exception {
		server.load(getClass().getClassLoader());
		steve = server.join("steve");
		steve.teleport(at(5));
	}

	@Test
	public void pearlDownGoesToBedOrFromWaterToSpawn() {
		steve.setBedSpawnLocation(at(1), true);
		server.pearl(steve, at(9));
		assertEquals("1 64 1", steve.getLocation().toString());
		// Both water types outrank the bed set above.
		for (Material water : new Material[] { Material.WATER, Material.STATIONARY_WATER }) {
			steve.teleport(at(5));
			server.world.blocks.put("5 64 5", water);
			server.pearl(steve, at(9));
			assertEquals("0 64 0", steve.getLocation().toString());
		}
	}

	@Test
	public void clickOnBedSetsHomeAndIsCancelled() {
		server.world.blocks.put("6 64 6", Material.BED_BLOCK);
		assertTrue(server.click(steve, at(6)).cancelled);
		assertEquals("5 64 5", steve.getBedSpawnLocation().toString());
	}
}
