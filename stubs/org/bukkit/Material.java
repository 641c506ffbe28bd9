// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit;

public enum Material {

	/**
	 * Bukkit has far more materials.
	 */
	WOOL(35), ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), DIAMOND_SWORD(276), STRING(287), BONE(352), ROTTEN_FLESH(367), EMERALD(388);

	final int id;

	Material(int id) {

		this.id = id;
	}

	public static Material getMaterial(int id) {

		for(Material material : values()) {

			if(material.id == id) return material;
		}
		return null;
	}
}
