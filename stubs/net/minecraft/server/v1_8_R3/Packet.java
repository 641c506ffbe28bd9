// Stand-in of the server internals, see README.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
