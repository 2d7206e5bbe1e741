// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public ItemStack itemInHand;
	private final String name;
	private final boolean op;

	public Player(String name, boolean op, Location location) {
		super(location);
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public ItemStack getItemInHand() { return itemInHand; }

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	/**
	 * Prints to standard output; Bukkit sends it to the player.
	 */
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
