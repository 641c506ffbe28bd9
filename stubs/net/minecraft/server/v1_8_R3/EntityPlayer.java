// Stand-in of the server internals, see README.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {

		playerConnection = new PlayerConnection(name);
	}
}
