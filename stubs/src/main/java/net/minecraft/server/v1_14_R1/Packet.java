// Stand-in for the 1.14 server's Packet.
package net.minecraft.server.v1_14_R1;

public interface Packet<T> {
}
