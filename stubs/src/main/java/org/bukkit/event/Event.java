// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * One class holds every event's fields and chained setters; in Bukkit each event type has its own,
 * and cancellation comes from Cancellable.
 */
public class Event {
	private Player player;
	private Block block;
	private Entity entity;
	private Entity target;
	private Action action;
	private DamageCause cause;
	private boolean cancelled;

	public Event player(Player player) {
		this.player = player;
		return this;
	}

	public Event block(Block block) {
		this.block = block;
		return this;
	}

	public Event entity(Entity entity) {
		this.entity = entity;
		return this;
	}

	public Event target(Entity target) {
		this.target = target;
		return this;
	}

	public Event action(Action action) {
		this.action = action;
		return this;
	}

	public Event cause(DamageCause cause) {
		this.cause = cause;
		return this;
	}

	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
	public Block getClickedBlock() { return block; }
	public Entity getEntity() { return entity; }
	public Entity getTarget() { return target; }
	public Location getLocation() { return entity.getLocation(); }
	public Action getAction() { return action; }
	public DamageCause getCause() { return cause; }
	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
