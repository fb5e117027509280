package fr.obtebex.resourcerusher;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.bukkit.craftbukkit.v1_14_R1.command.CraftCommandSender;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in enabled from its plugin.yml in a stand-in server of its own folder, and what a
 * player or an admin does there.
 */
abstract class PluginTest {
	@TempDir
	File folder;
	CraftServer server;
	Main plugin;

	File data(String name) {
		return new File(folder, "plugins/ResourceRusher/" + name);
	}

	/** Enables the plug-in; the settings, key then value, replace those of the jar's config.yml. */
	void enable(Object... settings) throws Exception {
		server = new CraftServer(folder);
		if (settings.length > 0) setConfig(settings);
		plugin = (Main) server.enablePlugin(getClass().getClassLoader());
	}

	private void setConfig(Object... settings) throws IOException {
		data("").mkdirs();
		YamlConfiguration config = data("config.yml").exists() ? file("config.yml")
				: YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8));
		for (int i = 0; i < settings.length; i += 2) config.set((String) settings[i], settings[i + 1]);
		config.save(data("config.yml"));
	}

	/** Short timers, and diamonds (10 points) and iron ingots (2) as resources. */
	void enableGame(Object... settings) throws Exception {
		write("resources.yml", "resources:\n- DIAMOND:10\n- IRON_INGOT:2\n");
		setConfig("start_delay", 2, "game_length", 30, "chest_spawn_time_min", 3, "chest_spawn_time_max", 3,
				"resource_chest_max_amount", 3, "arena_command_lifetime", 3, "resource_chest_lifetime", 6, "respawn_delay", 2);
		enable(settings);
	}

	void write(String name, String text) throws IOException {
		data("").mkdirs();
		Files.write(data(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(data(name));
	}

	CraftPlayer join(String name, boolean op) {
		CraftPlayer player = server.join(name);
		player.setOp(op);
		return player;
	}

	void rr(CraftPlayer player, String args) {
		server.dispatchCommand(player, "rr " + args);
	}

	static boolean got(CraftCommandSender player, String text) {
		return times(player, text) > 0;
	}

	static long times(CraftCommandSender player, String text) {
		return player.received.stream().filter(message -> message.contains(text)).count();
	}

	Location at(double x, double y, double z) {
		return new Location(server.getWorld(), x, y, z);
	}

	Block block(int x, int y, int z) {
		return server.getWorld().getBlockAt(x, y, z);
	}

	/** The player walks next to the block and looks at it. */
	void lookAt(CraftPlayer player, int x, int y, int z) {
		player.move(at(x + 1.5, y, z + 0.5));
		player.look(at(x, y, z));
	}

	void seconds(int seconds) {
		server.tick(20 * seconds);
	}

	static int slotOf(CraftPlayer player, String name) {
		ItemStack[] contents = player.getInventory().getContents();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null && contents[slot].getItemMeta().getDisplayName().contains(name)) return slot;
		}
		return -1;
	}

	Inventory chest(int x, int y, int z) {
		return ((Chest) block(x, y, z).getState()).getInventory();
	}

	/** The stacks of the slots that are not empty. */
	static String items(ItemStack[] contents) {
		return Arrays.stream(contents).filter(Objects::nonNull).map(ItemStack::toString).collect(Collectors.joining(", "));
	}

	/**
	 * Two teams set up by an op: red (chest 10 64 5, door of planks at 8 64..65 0, safe zone x 9..14
	 * z -3..3 y 63..66, spawn 12.5 64.5 0.5) and blue mirrored on negative x; the vault at 0 64 20.
	 */
	CraftPlayer arena(CraftPlayer admin) {
		for (int side : new int[] { 1, -1 }) {
			String team = side > 0 ? "red" : "blue";
			rr(admin, "team create " + team + (side > 0 ? " RED_WOOL &c" : " BLUE_WOOL &9"));
			admin.move(at(12.5 * side, 64, 0.5));
			rr(admin, "team setspawn " + team);
			block(10 * side, 64, 5).setType(Material.CHEST);
			lookAt(admin, 10 * side, 64, 5);
			rr(admin, "team setchest " + team);
			block(8 * side, 64, 0).setType(Material.OAK_PLANKS);
			block(8 * side, 65, 0).setType(Material.OAK_PLANKS);
			lookAt(admin, 8 * side, 64, 0);
			rr(admin, "door setpoint 1");
			lookAt(admin, 8 * side, 65, 0);
			rr(admin, "door setpoint 2");
			rr(admin, "door create " + team + "door");
			rr(admin, "team setdoor " + team + " " + team + "door");
			lookAt(admin, 9 * side, 63, -3);
			rr(admin, "zone setpoint 1");
			lookAt(admin, 14 * side, 63, 3);
			rr(admin, "zone setpoint 2");
			rr(admin, "zone create " + team + "zone 3 0");
			rr(admin, "team setzone " + team + " " + team + "zone");
		}
		block(0, 64, 20).setType(Material.CHEST);
		lookAt(admin, 0, 64, 20);
		rr(admin, "arena setchest");
		return admin;
	}

	/** alice (op, red) and bob (blue) on the arena, ready; the game starts after start_delay. */
	CraftPlayer[] startGame(int startDelay) {
		CraftPlayer alice = arena(join("alice", true));
		server.join("alice");
		CraftPlayer bob = join("bob", false);
		alice.use(slotOf(alice, "red"));
		bob.use(slotOf(bob, "blue"));
		alice.use(0);
		bob.use(0);
		seconds(startDelay + 1);
		return new CraftPlayer[] { alice, bob };
	}
}
