/*
 * Follows players through the lobby: joining, picking a team with the wool selectors, team chat,
 * getting ready and the countdown into the game. Players act through use(slot) on their hotbar,
 * with slot 0 holding the ready mushroom and each selector slot found by its display name through
 * slotOf.
 */
package fr.obtebex.resourcerusher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class LobbyTest extends PluginTest {

	/**
	 * Makes both teams before the listed players join, so each of them gets a selector per team;
	 * the op admin is joined first and left out of the returned array.
	 */
	CraftPlayer[] twoTeams(String... players) {
		CraftPlayer admin = join("admin", true);
		rr(admin, "team create red RED_WOOL &c");
		rr(admin, "team create blue BLUE_WOOL &9");
		CraftPlayer[] joined = new CraftPlayer[players.length];
		for (int i = 0; i < players.length; i++) joined[i] = server.join(players[i]);
		return joined;
	}

	@Test
	void teamChatReachesTheSendersTeamOnly() throws Exception {
		enable();
		CraftPlayer[] players = twoTeams("alice", "carol", "bob");
		players[0].use(slotOf(players[0], "red"));
		players[1].use(slotOf(players[1], "red"));
		players[2].use(slotOf(players[2], "blue"));
		// A line that is no sub-command goes out as team chat, reaching red members only.
		rr(players[0], "hello all");
		assertTrue(got(players[0], "§3alice: hello all "));
		assertTrue(got(players[1], "§3alice: hello all "));
		assertFalse(got(players[2], "hello all"));
	}

	@Test
	void joiningTheLobbyGivesTheReadyMushroomAndASelectorPerTeam() throws Exception {
		enable();
		CraftPlayer alice = twoTeams("alice")[0];
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertTrue(got(alice, "[title] §6Mineral Contest") && got(alice, "[subtitle] §5Join a Team !"));
		ItemStack ready = alice.getInventory().getItem(0);
		assertEquals(Material.RED_MUSHROOM, ready.getType());
		assertEquals("§aSet Ready !", ready.getItemMeta().getDisplayName());
		assertEquals(Material.RED_WOOL, alice.getInventory().getItem(slotOf(alice, "Select §cred Team")).getType());
		assertEquals(Material.BLUE_WOOL, alice.getInventory().getItem(slotOf(alice, "Select §9blue Team")).getType());
	}

	@Test
	void joiningWhileAGameRunsGivesSpectator() throws Exception {
		enableGame();
		startGame(2);
		CraftPlayer carol = join("carol", false);
		assertEquals(GameMode.SPECTATOR, carol.getGameMode());
		assertTrue(got(carol, "[subtitle] §cThe Game is Currently Running ..."));
	}

	@Test
	void pickingAnotherTeamLeavesTheFirst() throws Exception {
		enable();
		CraftPlayer alice = twoTeams("alice")[0];
		alice.use(slotOf(alice, "red"));
		assertTrue(got(alice, "alice§6 joins §cred§6 Team !"));
		// Joining a team puts its wool on as the helmet, armour slot 3.
		assertEquals(Material.RED_WOOL, alice.getInventory().getArmorContents()[3].getType());
		// A second pick first leaves red, so a player is in one team at a time.
		alice.use(slotOf(alice, "blue"));
		assertTrue(got(alice, "alice§c leaves §cred§c Team !"));
		assertTrue(got(alice, "alice§6 joins §9blue§6 Team !"));
		assertEquals("§9blue§r Helmet", alice.getInventory().getArmorContents()[3].getItemMeta().getDisplayName());
		assertEquals("blue", plugin.getTeamManager().getTeamByPlayer(alice).getName());
	}

	@Test
	void allPlayersReadyStartTheGameAfterTheCountdown() throws Exception {
		enableGame();
		CraftPlayer alice = arena(join("alice", true));
		server.join("alice");
		alice.use(0);
		assertTrue(got(alice, "You have to pick a Team to be ready."));
		alice.use(slotOf(alice, "red"));
		alice.use(0);
		assertTrue(got(alice, "You are now §aREADY"));
		assertTrue(got(alice, "§6Need §c1§6 to start the game."));
		// Resources stored in the team chest before the start are cleared when the game begins, as
		// checked at the end.
		alice.store(block(10, 64, 5));
		CraftPlayer bob = join("bob", false);
		bob.use(slotOf(bob, "blue"));
		bob.use(0);
		// With start_delay 2 the countdown begins at 2 s; the lobby keeps PEACEFUL difficulty
		// until the start.
		assertTrue(got(bob, "All players are ready !") && got(bob, "The game starts in §62§5 secs."));
		assertEquals(Difficulty.PEACEFUL, server.getWorld().getDifficulty());

		// Three seconds cover the 2 s delay; players land on their team spawns at y 64.5 with the
		// iron armour and the kit, and the world turns NORMAL.
		seconds(3);
		assertTrue(got(alice, "[title] §cFIGHT") && got(bob, "§6>§r DIAMOND§6 : §r10§6 points"));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(at(12.5, 64.5, 0.5), alice.getLocation());
		assertEquals(at(-12.5, 64.5, 0.5), bob.getLocation());
		// Armour is listed boots first, so the team's wool helmet comes last.
		assertEquals("1 IRON_BOOTS, 1 IRON_LEGGINGS, 1 IRON_CHESTPLATE, 1 RED_WOOL \"§cred§r Helmet\"", items(alice.getInventory().getArmorContents()));
		assertEquals("1 IRON_SWORD, 1 BOW, 64 ARROW", items(alice.getInventory().getContents()));
		assertEquals("", items(chest(10, 64, 5).getContents()));
		assertEquals(Difficulty.NORMAL, server.getWorld().getDifficulty());
	}
}
