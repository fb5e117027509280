// Stand-in for the 1.14 server's PlayerConnection: keeps the packets sent to the player and shows
// titles and subtitles on the player's screen.
package net.minecraft.server.v1_14_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class PlayerConnection {
	public final List<Packet<?>> sent = new ArrayList<>();
	private final Consumer<String> screen;

	public PlayerConnection(Consumer<String> screen) { this.screen = screen; }

	public void sendPacket(Packet<?> packet) {
		sent.add(packet);
		if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.action != PacketPlayOutTitle.EnumTitleAction.TIMES) {
				screen.accept("[" + title.action.name().toLowerCase() + "] " + title.text.getText());
			}
		}
	}
}
