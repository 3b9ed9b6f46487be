// Stand-in for the Bukkit server API: an entity is hurt by another; handlers of EntityDamageEvent get it too.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	/**
	 * Has no damager, unlike Bukkit's getDamager.
	 */
	public EntityDamageByEntityEvent(Entity entity) {
		super(entity);
	}
}
