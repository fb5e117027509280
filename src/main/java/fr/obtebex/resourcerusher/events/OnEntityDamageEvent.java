/*
 * Replaces the normal player death with the game's own handling. Damage to a player in a safe zone
 * can be cancelled. A hit that would kill is cancelled and turned into a custom death, which may
 * broadcast a message, keeps or drops items by mode, switches the player to the death game mode
 * and sets their level. The four int settings are read once at construction and act as flags when
 * non-zero.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.players.PlayerData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class OnEntityDamageEvent extends BaseEvent {

	private int respawn_level = 0;
	private int drop_mode = 0;
	private int show_death_message = 0;
	private int invincible_in_safe_zone = 0;
	
	public OnEntityDamageEvent(Main main) {
		super(main);
		
		FileConfiguration config = this.main.getConfig();
		drop_mode = config.getInt("drop_mode");
		respawn_level = config.getInt("respawn_level");
		show_death_message = config.getInt("show_death_message");
		invincible_in_safe_zone = config.getInt("invincible_in_safe_zone");
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			
			// Relies on the player having PlayerData, which the join listener registers.
			if (invincible_in_safe_zone != 0) {
				PlayerData data = main.getPlayerDataManager().getPlayerData(player.getUniqueId());
				if (data.isInSafeZone()) {
					event.setCancelled(true);
					return;
				}
			}
			
			// The lethal check uses the final damage: health 4.0 against a final damage of 6.0 is
			// cancelled and handled as a death, so the player never dies the normal way.
			if (player.getHealth() <= event.getFinalDamage()) {
				event.setCancelled(true);
				
				onPlayerDeath(player);
				
			} 
		}
	}
	
	private void onPlayerDeath(Player player) {
		if (show_death_message != 0) {
			Bukkit.broadcastMessage(player.getDisplayName() + "§c died.");
		}
		PlayerInventory inventory = player.getInventory();
		// Mode 0 keeps everything, mode 1 keeps only resources and then drops them, and any other
		// non-zero mode drops the whole inventory.
		if (drop_mode != 0) {
			if (drop_mode == 1) { // Only resources are left to be dropped
				for (ItemStack item : inventory.getArmorContents()) {
					if (item != null) {
						inventory.remove(item);
					}
				}
				
				List<ItemStack> items = new ArrayList<>();
				for (ItemStack item : inventory.getContents()) {
					if (item != null) {
						Material material = item.getType();
						if (main.getResourceManager().isResource(material)) {
							items.add(item);
						}
					}
				}
				
				// The inventory is emptied and rebuilt from the collected resources, leaving only
				// those for the drop steps below.
				inventory.clear();
				
				for (ItemStack item : items) {
					inventory.addItem(item);
				}
			}
			Location playerLocation = player.getLocation();
			World world = player.getWorld();
			
			for (ItemStack itemStack : player.getInventory().getArmorContents()) {
				if (itemStack != null) {
					world.dropItemNaturally(playerLocation, itemStack);
					inventory.removeItem(itemStack);
				}
			}
			// removeItem only searches the storage slots, and getContents also returns the armor.
			inventory.setArmorContents(null);
			for (ItemStack itemStack : player.getInventory().getContents()) {
				if (itemStack != null) {
					world.dropItemNaturally(playerLocation, itemStack);
					inventory.removeItem(itemStack);
				}
			}
		}
		main.getGameStateManager().setDeathGameMode(player);
		player.setLevel(respawn_level);
	}
}
