/*
 * Plugin entry point. On enable it registers the sign listener and two shop listeners, writes the
 * default config if none exists, and starts metrics only when the config's Metrics flag is true.
 * Listeners are registered before the config is read. If metrics fail to start, the error is
 * logged and the plugin stays enabled.
 */
package me.Obvora.CreeperCanon;

import java.io.IOException;

import me.Obvora.CreeperCanon.Shop.Buy;
import me.Obvora.CreeperCanon.Shop.Economy;
import me.Obvora.CreeperCanon.mcstats.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//Main class
public class Main extends JavaPlugin {

	@Override
	//Enabling plugin
	public void onEnable() {
		
		getLogger().info("Plugin has been enabled");
		loadEvents();
		saveDefaultConfig();
		
		//Check for metrics
		if (getConfig().getBoolean("Metrics")) {

			//Plugin started logging on metrics
			try {
				Metrics metrics = new Metrics(this);
				metrics.start();
				getLogger().info("Now using Metrics");
				
			//Metrics did not start
			} catch (IOException e) {
				Bukkit.getLogger().severe("Metrics could not start!!");
			}
		}

	}
	
	//Disabling plugin
	public void onDisable() {
		
		getLogger().info("Plugin has been disabled");
		
	}
	
	//Registering listeners
	public void loadEvents() {
		
		PluginManager pm=getServer().getPluginManager();
		pm.registerEvents(new Canon(), this);
		pm.registerEvents(new Buy(), this);
		pm.registerEvents(new Economy(), this);
		
	}
	

}
