package com.fenladex.EnderHome;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderHome extends JavaPlugin implements Listener {

	/**
	 * Set on each down-facing pearl throw and read only within that same call.
	 */
	private Location bedLoc;

	public void onEnable() {
		// Without this registration none of the @EventHandler methods would receive events.
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void playerJoin(PlayerJoinEvent pj) {
	}

	// Called when a player teleports using an Ender Pearl.
	// Listener is set to HIGH priority.
	@EventHandler(priority = EventPriority.HIGH)
	public void onEnderPearl(PlayerTeleportEvent pte) {
		// Checks if the teleport was caused by an Ender Pearl
		if (pte.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
			// and if the player is looking straight down.
			if (pte.getPlayer().getLocation().getPitch() == 90) {
				// Check to make sure they aren't in water
				if ((pte.getPlayer().getLocation().getBlock().getType() != Material.STATIONARY_WATER) && (pte.getPlayer().getLocation().getBlock().getType() != Material.WATER)) {
					// Stops their normal teleport
					pte.setCancelled(true);

					// Get the location of their bed
					bedLoc = pte.getPlayer().getBedSpawnLocation();

					// Make sure they actually have a home set
					if (bedLoc != null) {
						// Teleport them home
						pte.getPlayer().teleport(bedLoc);
					} else {
						// Tell them to set a home
						pte.getPlayer().sendMessage("You haven't set a home location!");
					}
				} else {
					// Stop the teleportation and send them to spawn instead.
					pte.setCancelled(true);

					// The pearl in water still cancels the normal landing, but sends the player to
					// the world spawn instead of home.
					Location spawn = pte.getPlayer().getWorld().getSpawnLocation();
					pte.getPlayer().teleport(spawn);
					pte.getPlayer().sendMessage("Teleported to Spawn.");
				}
			}
		}
	}

	@EventHandler
	// Sets the respawn location when a player right clicks on a bed.
	public void onHomeSet(PlayerInteractEvent pi) {
		// Gets the block that the player clicked
		Block block = pi.getClickedBlock();

		// Checks actions.
		// (If it's right clicking on a block, and that block is a bed block)
		if (pi.getAction().equals(Action.RIGHT_CLICK_BLOCK) && block.getType() == Material.BED_BLOCK) {
			// Gets the players location
			Location loc = pi.getPlayer().getLocation();
			
			// Sets their spawn location to their current location
			pi.getPlayer().setBedSpawnLocation(loc, true);
			
			// Tells them their spawn location has been set
			pi.getPlayer().sendMessage("You have set your home location to this bed.");
		}

	}

	/**
	 * Both commands need the sender's location, so only players may run them. Returning false
	 * makes Bukkit also print the command's usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// /setbed <name>
		if (cmd.getName().equalsIgnoreCase("setbed")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("enderhome.admin")) {
					if (args.length == 1) {
						// A null result means no online player matched the name.
						Player target = sender.getServer().getPlayer(args[0]);
						if (target != null) {
							// As in /bed, target is the player named in args[0]; that player's
							// bed spawn is set to where the sender stands.
							Player player = (Player)sender;
							Location loc = player.getLocation();
							target.setBedSpawnLocation(loc, true);
							sender.sendMessage("Player "+ args[0] + "'s bed has been set");
							return true;
						} else {
							sender.sendMessage(args[0] + " is not online!");
							return false;
						}
					} else {
						sender.sendMessage("Wrong number of arguments! Correct syntax: ");
						return false;
					}
				} else {
					sender.sendMessage("You don't have permission!");
					return false;
				}
			} else {
				sender.sendMessage("You must run this command as a player!");
				return false;
			}
		}

		// /bed <name>
		if (cmd.getName().equalsIgnoreCase("bed")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("enderhome.admin")) {
					if (args.length == 1) {
						// Here target is the named player; the sender is teleported to that
						// player's bed spawn.
						Player target = sender.getServer().getPlayer(args[0]);
						if (target != null) {
							Location loc = target.getBedSpawnLocation();
							if (loc != null) {
								Player player = (Player)sender;
								player.teleport(loc);
								return true;
							} else {
								sender.sendMessage("Player has no home bed!");
								return false;
							}
						} else {
							sender.sendMessage(args[0] + " is not online!");
							return false;
						}
					} else {
						sender.sendMessage("Wrong number of arguments! Correct syntax: ");
						return false;
					}
				} else {
					sender.sendMessage("You don't have permission!");
					return false;
				}
			} else {
				sender.sendMessage("You must run this command as a player!");
				return false;
			}
		}
		// Commands other than setbed and bed are not handled here.
		return false;
	}
}
