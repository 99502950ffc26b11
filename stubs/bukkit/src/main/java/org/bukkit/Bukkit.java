// Stand-in of Bukkit's Bukkit: reaches the running stand-in server.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
	static Server server;

	public static Logger getLogger() {
		return server.getLogger();
	}
}
