// Stand-in of the server's player, see README.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	final String name;
	final String permission;
	final EntityPlayer handle;

	/**
	 * The player holds the one permission given, or none for null.
	 */
	public CraftPlayer(String name, String permission) {

		this.name = name;
		this.permission = permission;
		handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {

		return handle;
	}

	public String getName() {

		return name;
	}

	public void sendMessage(String message) {

		System.out.println("[chat " + name + "] " + message);
	}

	public boolean hasPermission(String permission) {

		return permission.equalsIgnoreCase(this.permission);
	}
}
