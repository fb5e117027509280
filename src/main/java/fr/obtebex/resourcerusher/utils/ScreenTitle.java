/*
 * Shows on-screen text to one player. sendTitle wraps the title and subtitle in JSON text
 * components and sends a timing packet through sendTime, then the title and subtitle packets over
 * the player's connection. sendActionBar goes through the Spigot chat API instead of raw packets.
 */
package fr.obtebex.resourcerusher.utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_14_R1.IChatBaseComponent;
import net.minecraft.server.v1_14_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_14_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ScreenTitle {

	public void sendTitle(Player player, String title, String subTitle, int ticks) {
		
			// Backslashes are escaped before quotes so the backslashes added for quotes are not
			// doubled; a"b becomes {"text": "a\"b"}.
			IChatBaseComponent baseTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
	    	IChatBaseComponent baseSubTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subTitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
	    	PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, baseTitle);
	    	PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, baseSubTitle);
	    	sendTime(player, ticks);
	        // The cast means the player must be a CraftPlayer.
	        PlayerConnection con = ((CraftPlayer) player).getHandle().playerConnection;
	        con.sendPacket(titlePacket);
	        con.sendPacket(subtitlePacket);
		
	}
	
	public void sendTime(Player player, int ticks) {
		// 20 ticks fade-in and fade-out around the given stay time
		PacketPlayOutTitle ticksPacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, 20, ticks, 20);
		PlayerConnection con = ((CraftPlayer) player).getHandle().playerConnection;
		con.sendPacket(ticksPacket);
	}
	
	public void sendActionBar(Player player, String message)
	{
		// fromLegacyText turns § colour codes in the message into styled components.
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
		
	}
	
	
}
