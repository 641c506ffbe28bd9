// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit;

public class Location {

	final World world;
	final double x, y, z;

	public Location(World world, double x, double y, double z) {

		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {

		return world;
	}

	/**
	 * Bukkit's also prints yaw and pitch.
	 */
	public String toString() {

		return world + " " + x + "," + y + "," + z;
	}
}
