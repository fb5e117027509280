/*
 * Holds one team's state for the game: a name and chat color prefix, a material used for its
 * items, chest and spawn locations, an optional door and safe zone, and the list of member
 * players. Teleporting, inventory clearing and chat messages all loop over that list, so they
 * reach exactly the players added and not yet removed. Hat and selector items are built from the
 * team material, with names taken from getTag. resetChest and the teleport methods use the chest
 * and spawn locations, which must have been set beforehand.
 */
package fr.obtebex.resourcerusher.teams;

import fr.obtebex.resourcerusher.doors.Door;
import fr.obtebex.resourcerusher.safezones.SafeZone;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Team {

	private String name = "Team";
	
	public String getName() {
		return name;
	}

	/**
	 * Stored as a ready-to-print prefix string holding chat color codes rather than a ChatColor
	 * value; it defaults to a reset code.
	 */
	private String color = ChatColor.RESET + "";
	
	public String getColor() {
		return color;
	}
	
	/**
	 * Joins color and name with no separator, so a red code plus "Red" prints as the word Red in
	 * red; item display names are built from it.
	 */
	public String getTag() {
		return color + name;
	}
	
	public Location chestLocation = null;
	
	public Location getChestLocation() {
		return chestLocation;
	}
	
	public void setChestLocation(Location chestLocation) {
		this.chestLocation = chestLocation;
	}

	public Location spawnLocation = null;
	
	public Location getSpawnLocation() {
		return spawnLocation;
	}
	
	public void setSpawnLocation(Location spawnLocation) {
		this.spawnLocation = spawnLocation;
	}
	
	public Material teamMaterial = Material.WHITE_STAINED_GLASS;
	
	public Material getTeamMaterial() {
		return teamMaterial;
	}
	
	public Door teamDoor = null;
	
	public Door getDoor() {
		return teamDoor;
	}
	
	public void assignDoor(Door teamDoor) {
		this.teamDoor = teamDoor;
	}
	
	public boolean hasDoor() {
		if(teamDoor!=null)
			return true;
		
		return false;
	}
	
	public SafeZone safeZone = null;
	
	public SafeZone getSafeZone() {
		return safeZone;
	}
	
	public void assignZone(SafeZone safeZone) {
		this.safeZone = safeZone;
	}
	
	public boolean hasSafeZone() {
		if(safeZone != null)
			return true;
		return false;
	}
	
	/**
	 * addPlayer does not check for duplicates, so adding the same player twice stores two entries,
	 * and one removePlayer call then takes out only one of them.
	 */
	public List<Player> players = new ArrayList<Player>();
	
	public boolean isPlayer(Player player) {
		return players.contains(player);
	}
	
	public void addPlayer(Player player) {
		players.add(player);
	}
	
	/**
	 * Returns false and changes nothing when the player is not a member, so callers can tell a
	 * no-op from a real removal.
	 */
	public boolean removePlayer(Player player) {
		if(!players.contains(player))
			return false;
		players.remove(player);
		return true;
	}
	
	/**
	 * Returns the live list itself, so changes made by callers alter the team's membership.
	 */
	public List<Player> getPlayers() {
		return players;
	}
	
	/**
	 * Locations, door and player list start empty here; TeamManager.loadTeams fills the locations,
	 * door and zone from config after construction.
	 */
	public Team(String name, String color, Material teamMaterial) {
		this.name = name;
		this.color = color;
		this.teamMaterial = teamMaterial;
		this.chestLocation = null;
		this.spawnLocation = null;
		this.teamDoor = null;
		players = new ArrayList<Player>();
	}
	
	public void giveTeamHat(Player player) {
		player.getInventory().setHelmet(getTeamHat());
	}
	
	public void giveTeamSelector(Player player) {
		player.getInventory().addItem(getTeamSelector());
	}
	
	public ItemStack getTeamHat() {
		return giveTeamItem(getTag() + ChatColor.RESET +" Helmet");
	}
	
	public ItemStack getTeamSelector() {
		return giveTeamItem("Select " + getTag() +" Team");
	}
	
	/**
	 * The display name is set on the meta returned by getItemMeta and then written back with
	 * setItemMeta; without that write the name would not stay on the stack.
	 */
	private ItemStack giveTeamItem(String displayName) {
		ItemStack item = new ItemStack(teamMaterial);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(displayName);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public void teleportPlayerToSpawn(Player player) {
		player.teleport(spawnLocation);
	}
	
	public void teleportAllPlayerToSpawn() {
		for(Player player : players) 
			teleportPlayerToSpawn(player);
	}
	
	/**
	 * Clears everything, armor included, then re-equips the team hat so the player still shows
	 * their team after the reset.
	 */
	public void clearPlayerInventory(Player player) {
		PlayerInventory inventory = player.getInventory();
		inventory.clear();
		inventory.setHelmet(getTeamHat());
	}
	
	public void clearPlayerInventories() {
		for(Player player : players) 
			clearPlayerInventory(player);
	}
	
	public void resetChest() {
		Block block = chestLocation.getBlock();
		// Clears the chest only when the block at the chest location is still a chest; any other
		// block is left alone.
		if(block.getType() == Material.CHEST) {
			Chest chest = (Chest) block.getState();
			chest.getInventory().clear();
		}
	}
	
	public void teamMessage(String message) {
		// Uses a fixed dark aqua team prefix, while teamMessageFromPlayer uses the sender's
		// display name instead; both go only to this team's members.
		String finalMessage = ChatColor.DARK_AQUA + "[TEAM] : " + message;
		for(Player player : players) 
			player.sendMessage(finalMessage);
	}
	
	public void teamMessageFromPlayer(Player from, String message) {
		String finalMessage = ChatColor.DARK_AQUA + from.getDisplayName() + ": " + message;
		for(Player player : players) 
			player.sendMessage(finalMessage);
	}
}
