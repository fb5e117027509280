/*
 * Holds one player's match state: the chosen team, a ready flag and whether the player is inside
 * the team's safe zone. All three start empty or false and are set by the game and movement
 * handlers.
 */
package fr.obtebex.resourcerusher.players;

import fr.obtebex.resourcerusher.teams.Team;

public class PlayerData
{
	private Team team = null;
	
	public boolean hasTeam()
	{
		if(team != null) return true;
		else return false;
	}
		
	public Team getTeam()
	{
		return team;
	}
	
	public void setTeam(Team team)
	{
		this.team = team;
	}
	
	private boolean isReady = false;
	public boolean isReady()
	{
		return isReady;
	}
	
	public void setIsReady(boolean isReady)
	{
		this.isReady = isReady;
	}
	
	private boolean isInSafeZone = false;
	public boolean isInSafeZone()
	{
		return isInSafeZone;
	}
	
	public void setIsInSafeZone(boolean isInSafeZone)
	{
		this.isInSafeZone = isInSafeZone;
	}
	
	public PlayerData()
	{
		isReady = false;
		team = null;
		isInSafeZone = false;
	}
}
