// Stand-in for the Bukkit API: the static door to the server that is running now.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
