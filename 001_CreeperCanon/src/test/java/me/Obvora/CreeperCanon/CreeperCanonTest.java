package me.Obvora.CreeperCanon;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs Main on the stand-in server, loaded from plugin.yml on the class path as the server loads a jar.
class CreeperCanonTest {
	/**
	 * A new empty folder for each test, used as the server folder.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));

	/**
	 * Returns only the output printed since the last call; with no actions it just collects
	 * pending output, such as the enable log.
	 */
	private String act(String... actions) {
		for (String action : actions) {
			server.act(action);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	// The server opts out of Metrics' reports, so none is printed while a test runs.
	private String enable() throws Exception {
		// Metrics keeps an existing metrics.properties, and its start returns at opt-out before
		// scheduling any report.
		Path metrics = Files.createDirectories(folder.toPath().resolve("plugins/Metrics"));
		Files.writeString(metrics.resolve("metrics.properties"), "opt-out=true\n");
		server.load(getClass().getClassLoader(), folder);
		return act();
	}

	@Test
	void enableWritesTheDefaultConfigAndStartsMetricsThenDisableLogs() throws Exception {
		String log = enable();
		assertTrue(log.contains("[INFO] [CreeperCanon] Plugin has been enabled\n"));
		assertTrue(log.contains("[INFO] [CreeperCanon] Now using Metrics\n"));
		assertEquals("Metrics: true\n", Files.readString(folder.toPath().resolve("plugins/CreeperCanon/config.yml")));
		server.stop();
		assertTrue(act().contains("[INFO] [CreeperCanon] Plugin has been disabled\n"));
	}

	@Test
	void aConfigSayingFalseIsKeptAndMetricsStaysOff() throws Exception {
		Path config = Files.createDirectories(folder.toPath().resolve("plugins/CreeperCanon")).resolve("config.yml");
		// Written before enable, so the default config is not copied over it.
		Files.writeString(config, "Metrics: false\n");
		assertFalse(enable().contains("Metrics"));
		assertEquals("Metrics: false\n", Files.readString(config));
	}

	@Test
	void signRules() throws Exception {
		enable();
		assertEquals("[INFO] to bob: §cYou can't create a creeper sign\nsign: §2BLOCKED | §aYou don't | §4have | §cpermission\n",
				act("sign bob [Creeper]|NORMAL"));
		// The header check ignores case; endsWith skips the success message printed first.
		assertTrue(act("perm bob creepersign.create", "sign bob [creeper]|strong").endsWith("sign: §2[§aCreeper§2] | strong |  | \n"));
		// For an unknown type the lines stay as typed and no message is printed, so the whole
		// output is compared.
		assertEquals("sign: [Creeper] | BOGUS |  | \n", act("sign bob [Creeper]|BOGUS"));
		assertEquals("sign: [Shop] | NORMAL |  | \n", act("sign bob [Shop]|NORMAL"));
	}

	@Test
	void clickRules() throws Exception {
		enable();
		act("op alice", "sign alice [Creeper]|NORMAL");
		assertEquals("[INFO] to bob: §cYou don't have permission to spawn a creeper\nnothing spawned\n", act("click bob"));
		assertTrue(act("perm bob creepersign.use", "click bob").startsWith("spawned Creeper #1 "));
		assertEquals("nothing spawned\n", act("click alice air"));
		assertEquals("nothing spawned\n", act("click alice block"));
		act("sign alice [Creeper]|BOGUS");
		assertEquals("nothing spawned\n", act("click alice"));
	}

	// Type, custom name, upward velocity, fire ticks, and the damage causes that end cancelled.
	@Test
	void anOpCreatesASignOfEachTypeWhoseClickSpawnsACreeperThatTakesDamageByItsOwnRules() throws Exception {
		enable();
		act("op alice");
		// An empty cause list splits to one empty string, which matches no cause, so every damage
		// stays uncancelled.
		String[][] types = {{"NORMAL", "§9NormalCreeper", "1.2", "0", ""}, {"STRONG", "§aStrongCreeper", "1.2", "0", "FALL"},
				{"STRONGEST", "§2StrongestCreeper", "1.2", "0", "FALL FIRE FIRE_TICK LAVA MAGIC"},
				{"FIRE", "§cFireCreeper", "1.2", "10", "FALL BLOCK_EXPLOSION"}, {"STUPID", "§dStupidCreeper", "1.8", "0", ""},
				{"JOKER", "§5JokerCreeper", "1.8", "0", "FALL"}};
		for (int i = 0; i < types.length; i++) {
			String[] type = types[i];
			assertEquals("[INFO] to alice: §aSuccessfuly created a Creeper sign (Creeper type: " + type[0] + ")\nsign: §2[§aCreeper§2] | "
					+ type[0] + " |  | \n", act("sign alice [Creeper]|" + type[0]));
			// Spawned at (0, 67, 0), three above the player's (0, 64, 0); the id is i + 1 because
			// each pass spawns exactly one creeper.
			assertEquals("spawned Creeper #" + (i + 1) + " \"" + type[1] + "\" at (0.0, 67.0, 0.0) velocity (0.0, " + type[2]
					+ ", 0.0) fire " + type[3] + "\n", act("click alice"));
			for (DamageCause cause : DamageCause.values()) {
				boolean cancelled = List.of(type[4].split(" ")).contains(cause.name());
				assertTrue(act("damage " + (i + 1) + " " + cause).contains(cause + " cancelled " + cancelled + ":"), type[0] + " " + cause);
			}
		}
		// Creeper #3 is the STRONGEST one; its effect is logged while the event is handled, before
		// the damage line.
		assertTrue(act("damage 3 FALL").startsWith("[INFO] #3 plays WOLF_HEARTS\n"));
	}
}
