/*
 * Keeps one PlayerData per UUID. Lookups return null for unknown UUIDs, and unregistering removes
 * the player from their team and from the door manager before the entry is dropped.
 */
package fr.obtebex.resourcerusher.players;

import fr.obtebex.resourcerusher.Main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

public class PlayerDataManager
{
	private Main main = null;
	public PlayerDataManager(Main main)
	{
		this.main = main;
		playerDatas = new HashMap<UUID,PlayerData>();
	}
	
	private Map<UUID,PlayerData> playerDatas = new HashMap<UUID,PlayerData>();
	
	public PlayerData getPlayerData(UUID uuid)
	{
		if(playerDatas.containsKey(uuid) == false) return null;
		else return playerDatas.get(uuid);
	}
	
	public void registerPlayer(UUID uuid)
	{
		if(playerDatas.containsKey(uuid) == false)
		{
			// A repeated registration keeps the existing entry, so its team and ready state
			// survive.
			playerDatas.put(uuid,new PlayerData());
		}
	}
	
	public void unregisterPlayer(UUID uuid)
	{
		if(playerDatas.containsKey(uuid) == false) return;
		
		PlayerData playerData = playerDatas.get(uuid);
		
		// Bukkit.getPlayer resolves the UUID to the online player so that the team can remove
		// them.
		if(playerData.getTeam() != null) playerData.getTeam().removePlayer(Bukkit.getPlayer(uuid));
		main.getDoorGlobal().getDoorManager().unregisterPlayer(uuid);
		
		playerDatas.remove(uuid);
	}
}
