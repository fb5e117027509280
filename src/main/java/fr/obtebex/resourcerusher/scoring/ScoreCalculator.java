/*
 * For each team, reads the chest at its stored location and sums each stack's amount times its
 * resource value, subtracting a penalty for stacks with no value. It then sorts the scores from
 * highest to lowest and broadcasts a ranked list. The scores list is replaced on every
 * calculation, so printResults shows the last run, or an empty list before any run.
 */
package fr.obtebex.resourcerusher.scoring;

import fr.obtebex.resourcerusher.Main;
import fr.obtebex.resourcerusher.teams.Team;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class ScoreCalculator {
	
	private Main main = null;
	
	public ScoreCalculator(Main main) {
		this.main = main;
		
		FileConfiguration config = this.main.getConfig();
		// The penalty is read once, so config changes need a new calculator.
		not_resource_penalty = config.getInt("not_resource_penalty");
		
	}
	
	
	// VARIABLES
	
	private int not_resource_penalty = 0;
	
	List<Score> scores = new ArrayList<Score>();
	
	// FUNCTION
	
	public void calculateScores() {
		
		Bukkit.broadcastMessage("§7Calculating Scores...");
		
		scores = new ArrayList<Score>();
		
		for (Team team : main.getTeamManager().getTeams()) {
			
			Location chestLocation = team.getChestLocation();
			
			// Check if null
			
			if (chestLocation == null) {
				// A team without a chest location gets no Score and so no rank.
				Bukkit.broadcastMessage("§7Missing " + team.getName() + " chest location in config file.");
				continue;
			}
			
			// Resource counter

			int score = 0;
			
			Block block = chestLocation.getBlock();
			// A missing or non-chest block still records the team, with 0 points.
			if (block.getType() == Material.CHEST) {
				Chest currentChest = (Chest) block.getState();

				for (ItemStack item : currentChest.getInventory().getContents()) {
					if (item == null) continue;

					Material material = item.getType();
					// getResource returns 0 both for unknown materials and for a resource valued
					// 0, so both fall into the penalty branch.
					int materialValue = main.getResourceManager().getResource(material);
					
					// Check if resource
					if (materialValue != 0) {
						// For example, 3 items worth 5 each add 15.
						score += (item.getAmount() * materialValue);
					}
					else if (not_resource_penalty != 0) {
						// With a penalty of 2, a stack of 4 unlisted items removes 8, so a score
						// can go negative.
						score -= (item.getAmount() * not_resource_penalty);
					}
					
				}
			}
			
			scores.add(new Score(score, team));
				
		}
		
		// Order from greater to smaller
		
		scores.sort(new Comparator<Score>() {
		    @Override
		    public int compare(Score s1, Score s2) {
		    	
		    	// A positive result puts s2 first, so 50 comes before 30; List.sort is stable, so
		    	// tied teams keep their order.
		    	if (s1.getScore() == s2.getScore()) {
		    		return 0;
		    	}
		    	else if (s1.getScore() < s2.getScore()) {
		    		return 1;
		    	}
		    	else {
		    		return -1;
		    	}
		    	
		    }
		});
		
		// Afficher resultats
		
		printResults();
		
		
	}
	
	public void printResults() {

		String message = "§6[ -- RESULTS -- ]\n";
		
		// Ranks are printed from 1.
		int rankIndex = 1;
		
		for (Score score : scores) {
				
			message += "§6" + rankIndex + ". " + score.getTeam().getTag() + "§6 with §r" + score.getScore() + "§6 points\n";
			
			rankIndex++;
		}
		
		message += "§6[ -- ------- -- ]\n";
		
		Bukkit.broadcastMessage(message);
		
		// The end titles get the same sorted list used for the ranks.
		main.getTeamManager().sendEndTitles(scores);
	}
}
