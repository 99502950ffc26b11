// Stand-in of Bukkit's Entity: keeps what the plug-ins set and prints it.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final int id;
	private final Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private String customName;
	private int fireTicks;

	public Entity(int id, Location location) {
		this.id = id;
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	/**
	 * Logs the effect instead of showing it to players as Bukkit does.
	 */
	public void playEffect(EntityEffect effect) {
		Bukkit.getLogger().info("#" + id + " plays " + effect);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " #" + id + " \"" + customName + "\" at " + location + " velocity " + velocity
				+ " fire " + fireTicks;
	}
}
