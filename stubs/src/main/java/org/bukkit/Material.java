// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR, WATER, STATIONARY_WATER, BED_BLOCK
}
