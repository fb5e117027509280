/*
 * Covers the plug-in's life outside a game: what enable writes, who may run which command, and
 * what a server stop puts back and saves.
 */
package fr.obtebex.resourcerusher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LifecycleTest extends PluginTest {

	@Test
	void anOpCreatesATeamThatIsSavedInTeamsYml() throws Exception {
		enable();
		CraftPlayer alice = join("alice", true);
		rr(alice, "team create red RED_WOOL &c");
		assertTrue(got(alice, "> Team §cred§a created !"));
		// The team is in teams.yml at once, without a save command.
		assertEquals("RED_WOOL", file("teams.yml").getString("teams.red.material"));
		assertEquals("&c", file("teams.yml").getString("teams.red.color"));
	}

	@Test
	void enableWritesTheDefaultConfigAndStopClosesDoorsAndSavesEverything() throws Exception {
		enable();
		// 10 is the jar's default start_delay, copied out on the first enable.
		assertEquals(10, file("config.yml").getInt("start_delay"));
		CraftPlayer alice = arena(join("alice", true));
		// alice joins again now that the teams exist, because the team selectors are handed out at
		// join.
		server.join("alice");
		alice.use(slotOf(alice, "red"));
		rr(alice, "");
		assertTrue(got(alice, "Resource Rusher Commands"));
		alice.move(at(7.5, 64, 0.5));
		assertEquals(Material.AIR, block(8, 65, 0).getType());

		// Stopping the server closes the opened door with its planks again and writes doors, zones
		// and teams to their files.
		server.stop();
		assertEquals(Material.OAK_PLANKS, block(8, 64, 0).getType());
		assertEquals(Material.OAK_PLANKS, block(8, 65, 0).getType());
		assertEquals(2, file("doors.yml").getStringList("doors.reddoor.locations").size());
		// The zone made at y 63 with padding 3 and 0 keeps 63 as its lowest y.
		assertEquals("world,9,63,-3,0,0", file("safezones.yml").getString("zones.redzone.min"));
		YamlConfiguration teams = file("teams.yml");
		assertEquals("reddoor", teams.getString("teams.red.doorname"));
		assertEquals("bluezone", teams.getString("teams.blue.zonename"));
		// The admin stood at y 64 for setspawn; the spawn is stored at 64.5.
		assertEquals("world,12.5,64.5,0.5,0,0", teams.getString("teams.red.spawnlocation"));
	}

	@Test
	void helpListsTheAdminPartToOpsOnlyAndRefusesTheConsole() throws Exception {
		enable();
		CraftPlayer alice = join("alice", true);
		CraftPlayer bob = join("bob", false);
		rr(alice, "");
		rr(bob, "");
		assertTrue(got(alice, "Admin Commands"));
		assertTrue(got(bob, "> rr arena : §r Teleport to team spawn"));
		assertFalse(got(bob, "Admin Commands"));
		assertTrue(got(bob, "/rr [help"));
		rr(bob, "help");
		assertTrue(got(bob, "> rr arena setChest"));

		// The console gets the usage line alone: exactly one message.
		server.dispatchCommand(server.console, "rr help");
		assertEquals(1, server.console.received.size());
		assertTrue(got(server.console, "/rr [help"));
	}

	@Test
	void aPlayerWhoIsNotOpIsRefusedTheAdminCommands() throws Exception {
		enable();
		CraftPlayer bob = join("bob", false);
		block(1, 64, 0).setType(Material.CHEST);
		bob.look(at(1, 64, 0));
		for (String command : new String[] { "team create red RED_WOOL &c", "door setpoint 1", "zone setpoint 1", "arena setchest" }) {
			bob.received.clear();
			rr(bob, command);
			assertTrue(got(bob, "You don't have permission"), command);
		}
		// No refused command left a trace: no teams section and no vault location were saved.
		assertEquals(null, file("teams.yml").getConfigurationSection("teams"));
		assertEquals("", file("config.yml").getString("resource_chest_location"));
	}
}
