// Stand-in of the server internals, see README.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

	final String name;

	PlayerConnection(String name) {

		this.name = name;
	}

	/**
	 * Type 2 puts the text on the action bar, other types in the chat.
	 */
	public void sendPacket(Packet packet) {

		PacketPlayOutChat chat = (PacketPlayOutChat) packet;

		System.out.println((chat.type == 2 ? "[actionbar " : "[chat ") + name + "] " + chat.component.getText());
	}
}
