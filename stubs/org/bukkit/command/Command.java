// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.command;

import java.util.List;

public class Command {

	final String name;
	final List<String> aliases;

	public Command(String name, List<String> aliases) {

		this.name = name;
		this.aliases = aliases;
	}

	public String getName() {

		return name;
	}

	public List<String> getAliases() {

		return aliases;
	}
}
