// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		/**
		 * Only two causes here.
		 */
		FALL, ENTITY_EXPLOSION
	}
}
