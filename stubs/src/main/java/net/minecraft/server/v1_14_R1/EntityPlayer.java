// Stand-in for the 1.14 server's player entity: its connection alone.
package net.minecraft.server.v1_14_R1;

public class EntityPlayer {
	public PlayerConnection playerConnection;
}
