// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.entity;

public enum EntityType {

	ZOMBIE, SKELETON, SPIDER, CREEPER, COW, PIG, SHEEP;
}
