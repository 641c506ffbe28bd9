// Stand-in of the Vault economy API, see README.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

	void depositPlayer(Player player, double amount);
}
