/*
 * Keeps each team player's door and safe-zone state in step with movement. On every move by a
 * player who has data and a team, the player is registered with the door manager when near the
 * team's door and unregistered otherwise. The event then records whether the destination lies in
 * the team's safe zone.
 */
package fr.obtebex.resourcerusher.events;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.doors.Door;
import fr.obtebex.resourcerusher.players.PlayerData;
import fr.obtebex.resourcerusher.safezones.SafeZone;
import fr.obtebex.resourcerusher.teams.Team;
import fr.obtebex.resourcerusher.utils.Calculations;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class OnMoveEvent extends BaseEvent implements Listener
{
	public OnMoveEvent(Main main)
	{
		super(main);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		Location from = event.getFrom();
		Location to = event.getTo();
		UUID uuid = player.getUniqueId();
		
		PlayerData playerData = main.getPlayerDataManager().getPlayerData(uuid);
		// Players with no entry in the data manager are ignored entirely.
		if(playerData == null) return;
		Team team = playerData.getTeam();
		if(team != null)
		{
			boolean unregister = true;
			// Door registration is refreshed only when Calculations reports a change between from
			// and to, while the safe-zone flag below is updated on every event.
			if(Calculations.locationHasChanged(from, to))
			{
				Door door = team.getDoor();
				if(door != null)
				{
					if(door.isPlayerNear(to))
					{
						unregister = false;
						main.getDoorGlobal().getDoorManager().registerPlayer(uuid, door);
					}
					
					if(unregister) main.getDoorGlobal().getDoorManager().unregisterPlayer(uuid);	
				}
				
			}
			SafeZone teamZone = team.getSafeZone();
			if(teamZone != null) playerData.setIsInSafeZone(teamZone.isInSafeZone(to));
		}
	}
}
