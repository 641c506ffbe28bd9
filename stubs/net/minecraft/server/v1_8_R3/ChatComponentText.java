// Stand-in of the server internals, see README.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {

	final String text;

	public ChatComponentText(String text) {

		this.text = text;
	}

	public String getText() {

		return text;
	}
}
