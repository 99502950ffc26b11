// Stand-in of Bukkit's EntityEffect.
package org.bukkit;

public enum EntityEffect {
	WOLF_HEARTS
}
