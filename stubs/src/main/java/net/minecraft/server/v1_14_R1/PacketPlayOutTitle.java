// Stand-in for the 1.14 server's title packet.
package net.minecraft.server.v1_14_R1;

public class PacketPlayOutTitle implements Packet<Object> {
	public final EnumTitleAction action;
	public final IChatBaseComponent text;
	public final int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	/**
	 * The real 1.14 enum also has ACTIONBAR, CLEAR and RESET.
	 */
	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}
}
