/*
 * Pairs a team with its computed point total, both fixed at construction.
 */
package fr.obtebex.resourcerusher.scoring;

import fr.obtebex.resourcerusher.teams.Team;

public class Score {
	
	private int score = 0;
	
	public int getScore() {
		return score;
	}
	
	private Team team = null;
	
	public Team getTeam() {
		return team;
	}
	
	public Score(int score, Team team) {
		this.score = score;
		this.team = team;
	}
	
}
