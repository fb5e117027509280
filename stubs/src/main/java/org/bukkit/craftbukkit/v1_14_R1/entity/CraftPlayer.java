// Stand-in for CraftBukkit's player, with the actions a player takes on the stand-in server:
// each fires its event and takes effect unless a listener cancels it.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_14_R1.EntityPlayer;
import net.minecraft.server.v1_14_R1.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.bukkit.craftbukkit.v1_14_R1.command.CraftCommandSender;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;

public class CraftPlayer extends CraftCommandSender implements Player {
	private final CraftServer server;
	private final UUID id;
	private final EntityPlayer handle = new EntityPlayer();
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private Location location, target;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20, level = 0;

	public CraftPlayer(CraftServer server, String name, Location location) {
		super(name, false);
		this.server = server;
		// The id comes from the bare name, so a name always gets the same id; an offline-mode
		// server hashes "OfflinePlayer:" plus the name instead.
		this.id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
		this.location = location;
		handle.playerConnection = new PlayerConnection(this::show);
	}

	public EntityPlayer getHandle() { return handle; }

	@Override
	public UUID getUniqueId() { return id; }

	@Override
	public String getDisplayName() { return getName(); }

	@Override
	public World getWorld() { return location.getWorld(); }

	@Override
	public Location getLocation() { return location.clone(); }

	@Override
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	@Override
	public CraftInventoryPlayer getInventory() { return inventory; }

	@Override
	public GameMode getGameMode() { return gameMode; }

	@Override
	public void setGameMode(GameMode mode) { gameMode = mode; }

	@Override
	public double getHealth() { return health; }

	@Override
	public void setHealth(double health) { this.health = health; }

	@Override
	public void setFoodLevel(int level) { foodLevel = level; }

	@Override
	public int getLevel() { return level; }

	@Override
	public void setLevel(int level) { this.level = level; }

	/** The looked-at block when it is within maxDistance, else the block where the player stands. */
	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// The transparent set is ignored; Bukkit's getTargetBlock traces the player's line of
		// sight through those materials instead.
		return (target != null && target.distance(location) <= maxDistance ? target : location).getBlock();
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(ChatMessageType position, BaseComponent... components) {
				show("[" + position.name().toLowerCase().replace('_', ' ') + "] " + BaseComponent.toLegacyText(components));
			}
		};
	}

	// The player's actions

	public void look(Location block) { target = block.clone(); }

	public boolean move(Location to) {
		if (!server.callEvent(new PlayerMoveEvent(this, getLocation(), to.clone()))) return false;
		location = to.clone();
		return true;
	}

	/** A right-click in the air with the item of that slot. */
	public boolean use(int slot) {
		return server.callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, inventory.getItem(slot)));
	}

	public boolean breakBlock(Block block) {
		if (!server.callEvent(new BlockBreakEvent(block, this))) return false;
		block.setType(Material.AIR);
		return true;
	}

	public boolean placeBlock(Block block, Material type) {
		if (!server.callEvent(new BlockPlaceEvent(block, this))) return false;
		block.setType(type);
		return true;
	}

	/** A spectator takes no damage. */
	public boolean damage(double amount) {
		if (gameMode == GameMode.SPECTATOR || !server.callEvent(new EntityDamageEvent(this, amount))) return false;
		health = Math.max(0, health - amount);
		return true;
	}

	/** Opens the chest and, unless the opening is cancelled, takes all its items. */
	public boolean take(Block chest) {
		Inventory opened = open(chest);
		if (opened != null) CraftInventory.moveAll(opened, inventory);
		return opened != null;
	}

	/** Opens the chest and, unless the opening is cancelled, stores all non-armor items in it. */
	public boolean store(Block chest) {
		Inventory opened = open(chest);
		if (opened != null) CraftInventory.moveAll(inventory, opened);
		return opened != null;
	}

	private Inventory open(Block block) {
		if (block.getType() != Material.CHEST) return null;
		Inventory chest = ((Chest) block.getState()).getInventory();
		return server.callEvent(new InventoryOpenEvent(this, chest)) ? chest : null;
	}
}
