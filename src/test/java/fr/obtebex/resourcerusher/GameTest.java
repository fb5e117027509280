/*
 * Plays whole games on the two-team arena that PluginTest builds, with the short timers of
 * enableGame: a 2 s start delay, a vault spawn time of 3 s, 3 s for the arena command and 6 s of
 * vault life. Time moves only through seconds(), so each check follows a known number of ticks.
 * Red's base is on positive x and blue's on negative x, with the vault chest at 0 64 20.
 */
package fr.obtebex.resourcerusher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GameTest extends PluginTest {

	@Test
	void theVaultIsFilledWithResourcesThenEmptiedAndTimedAgain() throws Exception {
		enableGame();
		CraftPlayer alice = startGame(2)[0];
		// Stone put in before the first fill must be gone afterwards, since the loop below accepts
		// only diamonds and iron ingots, each of at most resource_chest_max_amount 3.
		chest(0, 64, 20).addItem(new ItemStack(Material.STONE, 5));
		seconds(4);
		assertEquals(1, times(alice, "The resource vault has been generated !"));
		for (ItemStack item : chest(0, 64, 20).getContents()) {
			if (item == null) continue;
			assertTrue(item.getType() == Material.DIAMOND || item.getType() == Material.IRON_INGOT, item.toString());
			assertTrue(item.getAmount() <= 3, item.toString());
		}
		alice.move(at(0.5, 64, 15.5));
		rr(alice, "arena");
		assertEquals(at(12.5, 64.5, 0.5), alice.getLocation());

		// Four more seconds pass the 3 s arena_command_lifetime, and three after that pass the 6 s
		// resource_chest_lifetime, which empties the vault; a further 4 s pass the 3 s spawn time
		// for a second fill.
		seconds(4);
		rr(alice, "arena");
		assertTrue(got(alice, "There is no event in the arena."));
		seconds(3);
		assertTrue(got(alice, "The resource vault has been reset"));
		assertEquals("", items(chest(0, 64, 20).getContents()));
		seconds(4);
		assertEquals(2, times(alice, "The resource vault has been generated !"));
	}

	@Test
	void aTeamDoorOpensForItsMembersOnly() throws Exception {
		enableGame();
		CraftPlayer[] players = startGame(2);
		// One block from the red door at x 8, a red member opens both of its blocks.
		players[0].move(at(7.5, 64, 0.5));
		assertEquals(Material.AIR, block(8, 64, 0).getType());
		assertEquals(Material.AIR, block(8, 65, 0).getType());
		players[0].move(at(20.5, 64, 0.5));
		assertEquals(Material.OAK_PLANKS, block(8, 64, 0).getType());
		assertEquals(Material.OAK_PLANKS, block(8, 65, 0).getType());
		// A blue player on the very same spot leaves the red door shut.
		players[1].move(at(7.5, 64, 0.5));
		assertEquals(Material.OAK_PLANKS, block(8, 64, 0).getType());
	}

	@Test
	void safeZonesKeepTheirBlocksAndTheirTeam() throws Exception {
		enableGame();
		CraftPlayer alice = startGame(2)[0];
		block(12, 64, 2).setType(Material.STONE);
		block(20, 64, 2).setType(Material.STONE);
		// Inside red's safe zone, x 9..14, y 63..66, z -3..3, breaking and placing fail even for a
		// red member; at x 20 both succeed.
		assertFalse(alice.breakBlock(block(12, 64, 2)));
		assertFalse(alice.placeBlock(block(11, 65, 1), Material.DIRT));
		assertTrue(alice.breakBlock(block(20, 64, 2)));
		assertTrue(alice.placeBlock(block(20, 65, 2), Material.DIRT));
		assertEquals(Material.STONE, block(12, 64, 2).getType());
		assertEquals(Material.AIR, block(11, 65, 1).getType());
		assertEquals(Material.DIRT, block(20, 65, 2).getType());

		alice.move(at(12.5, 64, 1.5));
		alice.damage(5);
		assertEquals(20, alice.getHealth());
		// x 14.5, z 3.5 still lies in the zone's last block column (x 14, z 3), so its edge is
		// protected too.
		alice.move(at(14.5, 64, 3.5));
		alice.damage(5);
		assertEquals(20, alice.getHealth());
		alice.move(at(20.5, 64, 1.5));
		alice.damage(5);
		assertEquals(15, alice.getHealth());
	}

	@Test
	void aDeadPlayerDropsHisResourcesWatchesAndRespawnsWithTheKit() throws Exception {
		enableGame();
		CraftPlayer[] players = startGame(2);
		CraftPlayer alice = players[0];
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
		alice.move(at(20.5, 64, 0.5));
		// 25 points of damage exceed full health, which counts as a death; health reads 20 right
		// after.
		alice.damage(25);
		assertEquals(20, alice.getHealth());
		assertTrue(got(players[1], "alice§c died."));
		// Only the diamonds fall, at the death spot; the sword, bow and arrows of the kit are not
		// dropped.
		assertEquals("[3 DIAMOND at world 20.5 64.0 0.5]", server.getWorld().drops.toString());
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		assertEquals("", items(alice.getInventory().getContents()));
		seconds(1);
		assertTrue(got(alice, "[action bar] ") && got(alice, "Respawn in 2"));
		seconds(2);
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(at(12.5, 64.5, 0.5), alice.getLocation());
		assertEquals("1 IRON_SWORD, 1 BOW, 64 ARROW", items(alice.getInventory().getContents()));
	}

	@Test
	void theGameEndsWithTheTeamChestsScoredHighToLow() throws Exception {
		enableGame("game_length", 8);
		CraftPlayer[] players = startGame(2);
		players[0].getInventory().addItem(new ItemStack(Material.DIAMOND, 5));
		players[0].store(block(10, 64, 5));
		players[1].getInventory().addItem(new ItemStack(Material.IRON_INGOT, 1));
		players[1].store(block(-10, 64, 5));
		seconds(9);
		assertTrue(got(players[1], "The game is ended !"));
		assertEquals(GameMode.SPECTATOR, players[1].getGameMode());
		// The team with the higher score, red at -16, is ranked first and gets the victory title.
		assertTrue(got(players[1], "§61. §cred§6 with §r-16§6 points\n§62. §9blue§6 with §r-64§6 points\n"));
		assertTrue(got(players[0], "[title] §aVICTORY") && got(players[0], "[subtitle] §6-16 points"));
		assertTrue(got(players[1], "[title] §cDEFEAT") && got(players[1], "[subtitle] §6-64 points"));
	}

	@Test
	void aTeamChestOpensForItsMembersOnly() throws Exception {
		enableGame();
		CraftPlayer[] players = startGame(2);
		chest(10, 64, 5).addItem(new ItemStack(Material.DIAMOND, 2));
		assertFalse(players[1].take(block(10, 64, 5)));
		assertTrue(got(players[1], "This chest belongs to the §cred§c Team."));
		assertTrue(players[0].take(block(10, 64, 5)));
		assertEquals("1 IRON_SWORD, 1 BOW, 64 ARROW, 2 DIAMOND", items(players[0].getInventory().getContents()));
		// The vault belongs to no team, so a blue player opens it.
		assertTrue(players[1].take(block(0, 64, 20)));
	}
}
