// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

	MaterialData data;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {

		data = new MaterialData(type);
	}

	public MaterialData getData() {

		return data;
	}

	public void setData(MaterialData data) {

		this.data = data;
	}

	/**
	 * Hands out the live meta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {

		return meta;
	}

	public void setItemMeta(ItemMeta meta) {

		this.meta = meta;
	}

	public String toString() {

		return data + " " + meta;
	}
}
