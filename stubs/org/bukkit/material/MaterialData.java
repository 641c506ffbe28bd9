// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {

	final Material type;
	byte data;

	public MaterialData(Material type) {

		this.type = type;
	}

	public void setData(byte data) {

		this.data = data;
	}

	public String toString() {

		return type + "(" + data + ")";
	}
}
