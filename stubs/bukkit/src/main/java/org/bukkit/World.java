// Stand-in of Bukkit's World: keeps the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	final List<Entity> entities = new ArrayList<>();

	// Creepers are the only type; an entity's id is its place in the list, from 1.
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Creeper(entities.size() + 1, location.clone());
		entities.add(entity);
		return entity;
	}
}
