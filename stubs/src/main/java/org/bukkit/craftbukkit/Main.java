// Stand-in for the Spigot 1.14 server program: enables the jars of ./plugins, runs 20 ticks a
// second and carries out console lines between ticks. "stop", or the end of input, stops it.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.bukkit.craftbukkit.v1_14_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_14_R1.command.CraftCommandSender;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftItem;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;

/**
 * A daemon thread copies standard input into a queue, so the loop never waits on the console; each
 * pass runs one scheduler tick, carries out every line queued so far, then sleeps out what remains
 * of its 50 ms.
 */
public final class Main {
	private static final String USAGE = "usage: join|op <player> | /<command> | <player> /<command> | <player> look|move|break|take|store <x> <y> <z>"
			+ " | <player> place <x> <y> <z> <MATERIAL> | <player> use <slot> | <player> damage <amount>"
			+ " | give <player> <MATERIAL> <amount> | setblock <x> <y> <z> <MATERIAL> | show <player> | show <x> <y> <z> | drops | stop";

	private Main() {}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		server.enablePlugins();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line);
			} catch (IOException error) {
				error.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		System.out.println("Server started; " + USAGE);
		while (true) {
			long next = System.currentTimeMillis() + 50;
			server.tick();
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (line.equals("stop")) {
					server.stop();
					System.exit(0);
				}
				// Too few words, a number or material that does not parse, an unknown player or a
				// failing listener all throw a RuntimeException, and the line then only prints the
				// usage.
				try {
					run(server, line, line.split("\\s+"));
				} catch (RuntimeException error) {
					System.out.println(USAGE);
				}
			}
			// A pass that took longer than 50 ms does not sleep, and the ticks it lost are not
			// made up.
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}

	/** Reads all the words before it acts, so a bad line changes nothing. */
	private static void run(CraftServer server, String line, String[] words) {
		CraftWorld world = server.getWorld();
		if (words[0].startsWith("/")) {
			server.dispatchCommand(server.console, line.substring(1));
			return;
		}
		switch (words[0]) {
			case "join": server.join(words[1]); return;
			case "op": player(server, words[1]).setOp(true); return;
			case "give": {
				CraftPlayer player = player(server, words[1]);
				player.getInventory().addItem(new ItemStack(material(words[2]), Integer.parseInt(words[3])));
				return;
			}
			case "setblock": {
				Block block = block(world, words, 1);
				block.setType(material(words[4]));
				return;
			}
			case "show":
				if (words.length == 2) show(player(server, words[1]));
				else show(block(world, words, 1));
				return;
			case "drops":
				for (CraftItem drop : world.drops) print("drop: " + drop);
				return;
			default:
		}
		CraftPlayer player = player(server, words[0]);
		if (words[1].startsWith("/")) {
			server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			return;
		}
		boolean done;
		switch (words[1]) {
			case "look": player.look(block(world, words, 2).getLocation()); return;
			case "use": player.use(Integer.parseInt(words[2])); return;
			case "move": done = player.move(new Location(world, number(words[2]), number(words[3]), number(words[4]))); break;
			case "break": done = player.breakBlock(block(world, words, 2)); break;
			case "place": {
				Block block = block(world, words, 2);
				done = player.placeBlock(block, material(words[5]));
				break;
			}
			case "damage": done = player.damage(number(words[2])); break;
			case "take": done = player.take(block(world, words, 2)); break;
			case "store": done = player.store(block(world, words, 2)); break;
			default: throw new IllegalArgumentException(words[1]);
		}
		if (!done) print(player.getName() + " " + words[1] + ": did not happen");
	}

	private static CraftPlayer player(CraftServer server, String name) {
		CraftPlayer player = server.getPlayer(name);
		if (player == null) throw new IllegalArgumentException(name);
		return player;
	}

	private static Block block(CraftWorld world, String[] words, int at) {
		return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
	}

	private static double number(String word) { return Double.parseDouble(word); }

	private static Material material(String word) { return Material.valueOf(word.toUpperCase()); }

	private static void print(String text) { System.out.println(CraftCommandSender.plain(text)); }

	private static void show(CraftPlayer player) {
		print(player.getName() + ": " + player.getGameMode() + ", health " + player.getHealth() + ", level " + player.getLevel()
				+ ", at " + player.getLocation());
		print("  inventory:" + slots(player.getInventory().getContents()));
		print("  armor (boots to helmet): " + Arrays.toString(player.getInventory().getArmorContents()));
	}

	private static void show(Block block) {
		print(block.getType() + " at " + block.getLocation());
		if (block.getType() == Material.CHEST) {
			print("  items:" + slots(((Chest) block.getState()).getInventory().getContents()));
		}
	}

	private static String slots(ItemStack[] contents) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < contents.length; slot++) if (contents[slot] != null) text.append(" [").append(slot).append("] ").append(contents[slot]);
		return text.toString();
	}
}
