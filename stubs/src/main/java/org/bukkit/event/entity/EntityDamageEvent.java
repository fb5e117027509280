// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * No damage cause or modifiers here, so final damage is just the given value.
 */
public class EntityDamageEvent extends Event {
	private final Entity entity;
	private final double damage;

	public EntityDamageEvent(Entity entity, double damage) {
		this.entity = entity;
		this.damage = damage;
	}

	public Entity getEntity() { return entity; }

	public double getFinalDamage() { return damage; }
}
