// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	String displayName;
	List<String> lore;
	final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String displayName) {

		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {

		this.lore = lore;
	}

	public boolean hasEnchant(Enchantment ench) {

		return enchants.containsKey(ench);
	}

	public boolean removeEnchant(Enchantment ench) {

		return enchants.remove(ench) != null;
	}

	/**
	 * Ignores the restriction flag that Bukkit checks, and returns true only when the enchantment
	 * is new.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {

		return enchants.put(ench, level) == null;
	}

	public String toString() {

		return "name=" + displayName + " lore=" + lore + " enchantments=" + enchants;
	}
}
