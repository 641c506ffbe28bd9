// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	PluginCommand getPluginCommand(String name);
}
