// Stand-in for the 1.14 server's IChatBaseComponent: a text read from chat JSON by bungeecord-chat.
package net.minecraft.server.v1_14_R1;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			String text = BaseComponent.toPlainText(ComponentSerializer.parse(json));
			return () -> text;
		}
	}
}
