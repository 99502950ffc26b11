// Stand-in of Bukkit's Player: op and permissions are given by the stand-in server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Player extends Entity {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	public Player(String name, Location location) {
		super(0, location);
		this.name = name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Ignores op; in Bukkit an op holds any unregistered permission.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void givePermission(String permission) {
		permissions.add(permission);
	}

	public void sendMessage(String message) {
		Bukkit.getLogger().info("to " + name + ": " + message);
	}
}
