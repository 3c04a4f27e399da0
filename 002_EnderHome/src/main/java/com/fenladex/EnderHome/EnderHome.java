/*
 * Bukkit plugin that turns a straight-down ender pearl throw into a home teleport: standing in
 * water sends the player to world spawn, otherwise to their bed spawn, which right-clicking a bed
 * sets. One listener instance handles every event, and the single bedLoc field is shared by all
 * players.
 */
package com.fenladex.EnderHome;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderHome extends JavaPlugin implements Listener {
	
	private Location bedLoc;

	@Override
	public void onEnable(){
		// Without this registration none of the handlers below would run.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void playerJoin(PlayerJoinEvent event){
		this.bedLoc = event.getPlayer().getBedSpawnLocation();
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onEnderPearl(PlayerTeleportEvent event){
		if (event.getCause() == TeleportCause.ENDER_PEARL){
			// Exact float match, so any angle other than straight down lets the pearl land
			// normally.
			if (event.getPlayer().getLocation().getPitch() == 90F){ //Check to make sure the player is looking directly down.
				if(event.getPlayer().getLocation().getBlock().getType() == Material.WATER || event.getPlayer().getLocation().getBlock().getType() == Material.STATIONARY_WATER){
					// Cancelling drops the pearl's own teleport; the replacement teleport has a
					// plugin cause, so it does not re-enter this branch.
					event.setCancelled(true);
					Location spawn = event.getPlayer().getWorld().getSpawnLocation();
					event.getPlayer().teleport(spawn);
					event.getPlayer().sendMessage("Teleported to Spawn.");
					
				}
				else{
					event.setCancelled(true);
					// Re-read at throw time, so a bed set after joining is used; null when none
					// exists.
					this.bedLoc = event.getPlayer().getBedSpawnLocation();
					if(this.bedLoc != null)
						event.getPlayer().teleport(this.bedLoc);
					else
						event.getPlayer().sendMessage("You haven't set a home location!");
				}
				
			}
		}
	}
	
	@EventHandler
	public void onHomeSet(PlayerInteractEvent event){
		Block block = event.getClickedBlock();
		// RIGHT_CLICK_BLOCK is tested first, so getType is only reached when a block was clicked.
		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && block.getType() == Material.BED_BLOCK){
			
			event.setCancelled(true);
			
			Location loc = event.getPlayer().getLocation();
			// Stores the player's position rather than the bed block; true forces it even when no
			// valid bed is there.
			event.getPlayer().setBedSpawnLocation(loc, true);
			
			event.getPlayer().sendMessage("You have set your home location to this bed.");
		}
	}
}
