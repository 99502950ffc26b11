/*
 * Plugin entry point: on enable it registers a Canon listener and, only when the config key
 * Metrics is true, starts the Metrics client, logging a severe message if that throws IOException.
 */
package me.Obvora.CreeperCanon;

import java.io.IOException;

import me.Obvora.CreeperCanon.mcstats.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getLogger().info("Plugin has been enabled");
		loadEvents();
		if(getConfig().getBoolean("Metrics")) {
			try {
			    Metrics metrics = new Metrics(this);
			    metrics.start();
			    getLogger().info("Now using Metrics");
			} catch (IOException e) {
				Bukkit.getLogger().severe("Metrics could not start!!");
			}
		}
	}
	
	@Override
	public void onDisable() {
		getLogger().info("Plugin has been disabled");
	}
	
	public void loadEvents() {
		final PluginManager pm = getServer().getPluginManager();
		
		// Without this registration none of Canon's handlers receive events.
		pm.registerEvents(new Canon(), this);
	}
}
