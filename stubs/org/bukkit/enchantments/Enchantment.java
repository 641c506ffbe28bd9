// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.enchantments;

public enum Enchantment {

	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, LOOT_BONUS_MOBS, DURABILITY, ARROW_DAMAGE;

	public String getName() {

		return name();
	}
}
