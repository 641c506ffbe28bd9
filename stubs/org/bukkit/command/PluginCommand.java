// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {

	CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) {

		super(name, aliases);
	}

	public void setExecutor(CommandExecutor executor) {

		this.executor = executor;
	}

	/**
	 * Bukkit's defaults to the owning plugin.
	 */
	public CommandExecutor getExecutor() {

		return executor;
	}
}
