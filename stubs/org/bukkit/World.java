// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	final String name;

	public World(String name) {

		this.name = name;
	}

	public void dropItem(Location location, ItemStack item) {

		System.out.println("[drop " + location + "] " + item);
	}

	public String toString() {

		return name;
	}
}
