/*
 * Drives the admin setup commands on a freshly enabled plug-in with an op named admin: teams,
 * doors made from two looked-at blocks, safe zones with padding and the vault chest. Each test
 * reads back the chat replies and the YAML files that create, remove and save write.
 */
package fr.obtebex.resourcerusher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.obtebex.resourcerusher.teams.Team;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SetupTest extends PluginTest {
	CraftPlayer admin;

	@BeforeEach
	void start() throws Exception {
		enable();
		admin = join("admin", true);
	}

	@Test
	void teamsAreCreatedListedAndRemoved() {
		rr(admin, "team create red RED_WOOL &c");
		// The material name is accepted in lower case.
		rr(admin, "team create blue blue_wool &9");
		rr(admin, "team list");
		assertTrue(got(admin, "§6> §cred\n") && got(admin, "§6> §9blue\n"));
		rr(admin, "team create red GREEN_WOOL &a");
		assertTrue(got(admin, "Team Name already taken."));
		rr(admin, "team create green NOPE_WOOL &a");
		assertTrue(got(admin, "§6> Material <§rNOPE_WOOL§6> not found."));
		// With the colour tag missing, the usage line is shown.
		rr(admin, "team create green GREEN_WOOL");
		assertTrue(got(admin, "/rr team create <name> <material> <color tag>"));
		rr(admin, "team remove blue");
		assertTrue(got(admin, "> Team§r blue§a removed !"));
		// Removing blue rewrites teams.yml at once, leaving only red.
		assertEquals("[red]", file("teams.yml").getConfigurationSection("teams").getKeys(false).toString());
		rr(admin, "team remove blue");
		assertTrue(got(admin, "§6> Team <§rblue§6> not found"));
	}

	@Test
	void teamSetupIsSavedAndLoadedBackByName() {
		arena(admin);
		admin.received.clear();
		lookAt(admin, 0, 63, 0);
		block(0, 63, 0).setType(Material.STONE);
		// Looking at stone, setchest is refused and red keeps its chest at 10 64 5, as checked
		// after the load.
		rr(admin, "team setchest red");
		assertTrue(got(admin, "You must look at a chest."));
		rr(admin, "team save");
		Team red = plugin.getTeamManager().getTeam("red");
		// The door and spawn are cleared in memory only after the save, so load must bring both
		// back from teams.yml.
		red.assignDoor(null);
		red.setSpawnLocation(null);
		rr(admin, "team load");

		red = plugin.getTeamManager().getTeam("red");
		assertEquals(at(12.5, 64.5, 0.5), red.getSpawnLocation());
		assertEquals(at(10, 64, 5), red.getChestLocation());
		assertEquals("reddoor", red.getDoor().getName());
		assertEquals("redzone", red.getSafeZone().getName());
		assertEquals("bluedoor", plugin.getTeamManager().getTeam("blue").getDoor().getName());
	}

	@Test
	void doorsAreCreatedFromTwoPointsListedRemovedAndSaved() {
		rr(admin, "door create gate");
		assertTrue(got(admin, "Door Point 1 need to be set up.") && got(admin, "Door Point 2 need to be set up."));
		block(3, 64, 0).setType(Material.OAK_PLANKS);
		block(4, 66, 0).setType(Material.GLASS);
		lookAt(admin, 3, 64, 0);
		rr(admin, "door setpoint 1");
		// The point is the looked-at block, not the admin's position.
		assertTrue(got(admin, "Door First Point set up !§r at : (x: 3, y: 64, z: 0)"));
		lookAt(admin, 4, 66, 0);
		rr(admin, "door setpoint 2");
		// Points (3, 64, 0) and (4, 66, 0) span x 3..4 and y 64..66: 2 × 3 = 6 block locations and
		// a height of 3, as saved below.
		rr(admin, "door create gate");
		assertTrue(got(admin, "§a> Door §rgate§a created !"));
		rr(admin, "door list");
		assertTrue(got(admin, "<§agate§r>§5 located at §r(x: 3, y: 65, z: 0)"));
		rr(admin, "door save");
		assertEquals(6, file("doors.yml").getStringList("doors.gate.locations").size());
		assertEquals(3, file("doors.yml").getInt("doors.gate.height"));

		// Remove also deletes the door's section from doors.yml.
		rr(admin, "door remove gate");
		assertTrue(got(admin, "Door §rgate§a removed !"));
		assertNull(file("doors.yml").getConfigurationSection("doors.gate"));
	}

	@Test
	void safeZonesArePaddedListedRemovedAndSaved() {
		lookAt(admin, 2, 63, 2);
		rr(admin, "zone setpoint 1");
		lookAt(admin, 0, 63, 0);
		rr(admin, "zone setpoint 2");
		// Padding 3 up and 1 down around points at y 63 gives y 62..66, so min (0, 62, 0) and max
		// (2, 66, 2), whatever the order in which the points were set.
		rr(admin, "zone create base 3 1");
		assertTrue(got(admin, "Safe zone §rbase§a created !"));
		rr(admin, "zone list");
		assertTrue(got(admin, "<§abase§r>§5 located at §r(x: 0, y: 62, z: 0)"));
		rr(admin, "zone save");
		assertEquals("world,0,62,0,0,0", file("safezones.yml").getString("zones.base.min"));
		assertEquals("world,2,66,2,0,0", file("safezones.yml").getString("zones.base.max"));
		rr(admin, "zone remove base");
		assertTrue(got(admin, "Safe zone §rbase§a removed !"));
		assertNull(file("safezones.yml").getConfigurationSection("zones.base"));
	}

	@Test
	void theArenaChestIsStoredAndArenaWaitsForTheVault() {
		// spawnChest runs while no vault location is set; the test then expects a single fill
		// within 122 s of the jar's default timings.
		plugin.getChestManager().spawnChest();
		block(0, 64, 20).setType(Material.CHEST);
		lookAt(admin, 0, 64, 20);
		rr(admin, "arena setchest");
		assertTrue(got(admin, "Arena Chest Location defined !"));
		assertEquals("world,0,64,20,0,0", file("config.yml").getString("resource_chest_location"));
		rr(admin, "arena");
		assertTrue(got(admin, "There is no event in the arena. Try later."));
		seconds(122);
		assertEquals(1, times(admin, "The resource vault has been generated !"));
	}
}
