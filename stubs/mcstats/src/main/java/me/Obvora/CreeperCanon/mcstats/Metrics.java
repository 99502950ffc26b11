// Stand-in of the stats class that the plug-ins bundle, written from their calls: it posts the plug-in's name and
// version and this server's id to a stats server, by default the stand-in stubs/StatsServer.java on this machine.
package me.Obvora.CreeperCanon.mcstats;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;
	private final Properties settings = new Properties();

	// Reads plugins/Metrics/metrics.properties, writing the defaults there on first use.
	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
		File file = new File(plugin.getDataFolder().getParentFile(), "Metrics/metrics.properties");
		if (!file.exists()) {
			settings.setProperty("opt-out", "false");
			settings.setProperty("server-id", UUID.randomUUID().toString());
			settings.setProperty("url", "http://localhost:8765/report");
			file.getParentFile().mkdirs();
			try (Writer writer = new FileWriter(file)) {
				settings.store(writer, null);
			}
		}
		try (Reader reader = new FileReader(file)) {
			settings.load(reader);
		}
	}

	// Reports at once, then every ten minutes, on a daemon timer; false when this server opted out.
	public boolean start() {
		if (Boolean.parseBoolean(settings.getProperty("opt-out"))) {
			return false;
		}
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				report();
			}
		}, 0, 10 * 60 * 1000);
		return true;
	}

	private void report() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(settings.getProperty("url")).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (Writer writer = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8)) {
				writer.write("plugin=" + encode(plugin.getDescription().getName()) + "&version="
						+ encode(plugin.getDescription().getVersion()) + "&server=" + encode(settings.getProperty("server-id")));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("the stats server answered " + connection.getResponseCode());
			}
		} catch (IOException e) {
			plugin.getLogger().warning("Metrics could not report: " + e);
		}
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
