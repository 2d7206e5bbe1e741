/*
 * Cuboid owned by a player name, spanning two corners, with a set of flags.
 */
package fr.garlelix.regions;

import java.util.Set;

import org.bukkit.Location;

public class Region {

	private final String owner;
	private final Location l1;
	private final Location l2;
	private final Set<Flags.Flag> flags;

	public Region(String owner, Location l1, Location l2, Set<Flags.Flag> flags) {
		this.owner = owner;
		this.l1 = l1;
		this.l2 = l2;
		this.flags = flags;
	}

	public String getOwner() {
		return owner;
	}

	public boolean hasFlag(Flags.Flag flag) {
		return flags.contains(flag);
	}

	public boolean contains(Location location) {
		// Worlds must be the same instance; bounds are inclusive on every axis whatever the corner
		// order.
		return location.getWorld() == l1.getWorld()
				&& between(location.getBlockX(), l1.getBlockX(), l2.getBlockX())
				&& between(location.getBlockY(), l1.getBlockY(), l2.getBlockY())
				&& between(location.getBlockZ(), l1.getBlockZ(), l2.getBlockZ());
	}

	private static boolean between(int value, int a, int b) {
		// E.g. a=9, b=0, value=5: 0 <= 5 <= 9, so true.
		return Math.min(a, b) <= value && value <= Math.max(a, b);
	}
}
