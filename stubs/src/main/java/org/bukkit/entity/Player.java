// Stand-in for Bukkit's Player: only what ResourceRusher and the stand-in server call.
package org.bukkit.entity;

import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Material;
import org.bukkit.block.Block;

public interface Player extends HumanEntity {
	String getDisplayName();

	/** The block the player looks at within maxDistance; transparent materials are not used here. */
	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	double getHealth();

	void setHealth(double health);

	void setFoodLevel(int level);

	int getLevel();

	void setLevel(int level);

	Spigot spigot();

	abstract class Spigot {
		public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
	}
}
