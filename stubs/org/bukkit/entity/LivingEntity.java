// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity {

	final EntityType type;
	final Player killer;
	final Location location;

	public LivingEntity(EntityType type, Player killer, Location location) {

		this.type = type;
		this.killer = killer;
		this.location = location;
	}

	public Player getKiller() {

		return killer;
	}

	public EntityType getType() {

		return type;
	}

	public String getName() {

		// ZOMBIE gives Zombie; Bukkit returns a custom name if set.
		return type.name().charAt(0) + type.name().substring(1).toLowerCase();
	}

	public World getWorld() {

		return location.getWorld();
	}

	public Location getLocation() {

		return location;
	}
}
