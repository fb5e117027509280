/*
 * Checks rules measured in numbers: game-time announcements, the start countdown, the random vault
 * time, the parsing of resource lines and the saving of a spawn under any locale.
 */
package fr.obtebex.resourcerusher;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.TreeSet;

import fr.obtebex.resourcerusher.teams.Team;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class RulesTest extends PluginTest {

	@Test
	void theGameTellsWhenHalfAndThreeQuartersAreOver() throws Exception {
		enableGame("game_length", 8);
		CraftPlayer alice = startGame(2)[0];
		// game_length 8 puts half at 4 s and three quarters at 6 s; each message must come once
		// and never repeat.
		for (int second = 1; second <= 8; second++) {
			seconds(1);
			assertEquals(second >= 5 ? 1 : 0, times(alice, "§5Half of the game is over!"), "second " + second);
			assertEquals(second >= 7 ? 1 : 0, times(alice, "§5Three quarters of the game are over!"), "second " + second);
		}
	}

	@Test
	void theCountdownSpeaksEveryTenSecondsAndUnderFive() throws Exception {
		enableGame("start_delay", 12);
		CraftPlayer alice = startGame(12)[0];
		for (int second = 1; second <= 12; second++) {
			// For a 12 s delay the counts announced are 12, 10 and 4 down to 1; 11 and 9 down to 5
			// stay silent.
			long expected = second < 5 || second % 10 == 0 || second == 12 ? 1 : 0;
			assertEquals(expected, times(alice, "The game starts in §6" + second + "§5 secs."), "second " + second);
		}
	}

	@Test
	void theVaultTimeIsDrawnWithinMinAndMaxOrIsMin() throws Exception {
		enable("chest_spawn_time_min", 5, "chest_spawn_time_max", 8);
		TreeSet<Integer> times = new TreeSet<>();
		// 200 draws between 5 and 8 all land in that range and, in practice, show each of its four
		// values.
		for (int draw = 0; draw < 200; draw++) times.add(plugin.getChestManager().getRandomTime());
		assertEquals("[5, 6, 7, 8]", times.toString());
		server.stop();
		// With the minimum above the maximum, 9 over 3, the draw gives the minimum, 9.
		enable("chest_spawn_time_min", 9, "chest_spawn_time_max", 3);
		assertEquals(9, plugin.getChestManager().getRandomTime());
	}

	@Test
	void aResourceLineMayBeInLowerCase() throws Exception {
		write("resources.yml", "resources:\n- diamond:10\n");
		enable();
		assertEquals(10, plugin.getResourceManager().getResource(Material.DIAMOND));
	}

	@Test
	void aSpawnIsSavedWithItsViewAndLoadedBackWhateverTheLocale() throws Exception {
		Locale locale = Locale.getDefault();
		// The French locale writes decimals with a comma; the saved spawn must still read 3.5 with
		// yaw 90 and pitch 15, and y raised from 64 to 64.5.
		Locale.setDefault(Locale.FRANCE);
		try {
			enable();
			CraftPlayer admin = join("admin", true);
			rr(admin, "team create red RED_WOOL &c");
			admin.move(new Location(server.getWorld(), 3.5, 64, 1.25, 90, 15));
			rr(admin, "team setspawn red");
			rr(admin, "team save");
			assertEquals("world,3.5,64.5,1.25,90,15", file("teams.yml").getString("teams.red.spawnlocation"));
			rr(admin, "team load");
			Team red = plugin.getTeamManager().getTeam("red");
			assertEquals(new Location(server.getWorld(), 3.5, 64.5, 1.25, 90, 15), red.getSpawnLocation());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
