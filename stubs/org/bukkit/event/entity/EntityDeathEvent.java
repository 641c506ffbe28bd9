// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent {

	final LivingEntity entity;

	public EntityDeathEvent(LivingEntity entity) {

		this.entity = entity;
	}

	public LivingEntity getEntity() {

		return entity;
	}
}
