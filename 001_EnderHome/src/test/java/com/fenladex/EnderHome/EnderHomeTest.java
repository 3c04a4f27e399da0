/*
 * Drives the plugin named as main in plugin.yml through the stub Server. Each test loads it, joins
 * steve at 5 64 5 looking straight down, then throws pearls, clicks blocks or dispatches commands.
 * It checks steve's location, bed spawn or received messages, which are compared as the List's
 * bracketed, comma-joined toString.
 */
package com.fenladex.EnderHome;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;

public class EnderHomeTest {
	private final Server server = new Server();
	private Player steve;

	/**
	 * Every position is on the diagonal, so at(6) prints as "6 64 6". Pitch 90 is a straight-down
	 * look, which the home and water pearl cases need.
	 */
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
	public void pearlDownGoesHomeOrToSpawnElseLands() {
		// With no bed set, only the reply is checked, not where steve ends up.
		server.pearl(steve, at(9));
		assertEquals("[You haven't set a home location!]", steve.messages.toString());
		steve.setBedSpawnLocation(at(1), true);
		server.pearl(steve, at(9));
		assertEquals("1 64 1", steve.getLocation().toString());
		steve.teleport(at(5));
		// Water at steve's feet sends him to world spawn 0 64 0, even though his bed is set at 1
		// 64 1.
		server.world.blocks.put("5 64 5", Material.STATIONARY_WATER);
		server.pearl(steve, at(9));
		assertEquals("0 64 0", steve.getLocation().toString());
		// The water is still there, but at pitch 45 the pearl lands normally at 9 64 9, so both
		// the home and the water cases need the steeper look.
		steve.teleport(new Location(server.world, 5, 64, 5, 45));
		server.pearl(steve, at(9));
		assertEquals("9 64 9", steve.getLocation().toString());
	}

	@Test
	public void clickOnBedSetsHomeOtherBlockNothing() {
		server.world.blocks.put("6 64 6", Material.WATER);
		// Clicking water leaves the bed spawn null.
		server.click(steve, at(6));
		assertNull(steve.getBedSpawnLocation());
		server.world.blocks.put("6 64 6", Material.BED_BLOCK);
		server.click(steve, at(6));
		// The home is steve's own position 5 64 5, not the clicked bed at 6 64 6.
		assertEquals("5 64 5", steve.getBedSpawnLocation().toString());
	}

	// Each error path, each answer followed by the usage; leaves steve an operator.
	private void assertErrors(String command) {
		String usage = ", /" + command + " <player>";
		// The console answers true to hasPermission, so its only refusal here is for not being a
		// player.
		CommandSender console = new CommandSender(server, "console");
		server.dispatch(console, command, "steve");
		server.dispatch(steve, command, "steve");
		steve.op = true;
		server.dispatch(steve, command);
		server.dispatch(steve, command, "bob");
		assertEquals("[You must run this command as a player!" + usage + "]", console.messages.toString());
		// The syntax reply ends at "Correct syntax: ", and the usage arrives as the next message.
		assertEquals("[You don't have permission!" + usage + ", Wrong number of arguments! Correct syntax: " + usage + ", bob is not online!" + usage + "]", steve.messages.toString());
	}

	@Test
	public void setbedForOperatorAndItsErrors() {
		assertErrors("setbed");
		Player alex = server.join("alex");
		server.dispatch(steve, "setbed", "alex");
		// Alex's home is the operator's position, not alex's own.
		assertEquals("5 64 5", alex.getBedSpawnLocation().toString());
	}

	@Test
	public void bedForOperatorAndItsErrors() {
		assertErrors("bed");
		steve.messages.clear();
		server.dispatch(steve, "bed", "steve");
		assertEquals("[Player has no home bed!, /bed <player>]", steve.messages.toString());
		server.join("alex").setBedSpawnLocation(at(1), true);
		server.dispatch(steve, "bed", "alex");
		// An operator naming alex is sent to alex's bed.
		assertEquals("1 64 1", steve.getLocation().toString());
	}
}
