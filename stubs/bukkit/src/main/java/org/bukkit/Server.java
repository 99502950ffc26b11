// Stand-in of Bukkit's Server, and the one short stand-in host: it loads a plug-in, enables it, lets a person
// act as players with lines typed on standard input until "stop" or the end of input, then disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here that also hosts and drives the plug-in; Bukkit's Server is an interface.
 */
public class Server {
	private static final String HELP = "actions: op PLAYER | perm PLAYER PERMISSION | sign PLAYER LINE|LINE|LINE|LINE"
			+ " | click PLAYER [air|block] | damage ENTITY_ID CAUSE | stop";
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final Sign sign = new Sign();
	private final PrintStream out;
	private final Logger logger;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		logger = logger("");
		// A new Server silently replaces the one Bukkit reaches, whereas Bukkit's setServer throws
		// once a server is set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()),
				new File(args[1]));
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.act(line);
		}
		server.stop();
	}

	// Creates the main class that the plug-in's plugin.yml names, with its data folder in the server folder's plugins/.
	public void load(ClassLoader loader, File folder) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()),
				logger("[" + description.getName() + "] "));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public void act(String line) {
		String[] words = line.trim().split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		try {
			switch (words[0]) {
			case "op" -> player(words[1]).setOp(true);
			case "perm" -> player(words[1]).givePermission(rest);
			case "sign" -> {
				String[] lines = {"", "", "", ""};
				String[] typed = rest.split("\\|", 4);
				System.arraycopy(typed, 0, lines, 0, typed.length);
				SignChangeEvent event = new SignChangeEvent(player(words[1]), lines);
				pluginManager.callEvent(event);
				for (int i = 0; i < 4; i++) {
					sign.setLine(i, event.getLine(i));
				}
				out.println("sign: " + String.join(" | ", sign.getLines()));
			}
			case "click" -> {
				Block block = rest.equals("air") ? null : new Block(rest.equals("block") ? new BlockState() {} : sign);
				int before = world.entities.size();
				pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), block));
				world.entities.subList(before, world.entities.size()).forEach(entity -> out.println("spawned " + entity));
				if (world.entities.size() == before) {
					out.println("nothing spawned");
				}
			}
			case "damage" -> {
				Entity entity = world.entities.get(Integer.parseInt(words[1]) - 1);
				EntityDamageEvent event = new EntityDamageEvent(entity, DamageCause.valueOf(rest));
				pluginManager.callEvent(event);
				out.println(rest + " cancelled " + event.isCancelled() + ": " + entity);
			}
			default -> out.println(HELP);
			}
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0)));
	}

	// Prints each record, the level first, to this server's output.
	private Logger logger(String prefix) {
		return new Logger(null, null) {
			@Override
			public void log(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + prefix + record.getMessage());
			}
		};
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return logger;
	}
}
