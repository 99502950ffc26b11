// Stand-in of Bukkit's Creeper.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Entity {
	public Creeper(int id, Location location) {
		super(id, location);
	}
}
