// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();
}
