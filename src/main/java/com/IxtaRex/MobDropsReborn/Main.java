/*
 * On enable, stores the instance and the server version, writes config defaults to disk, fetches
 * the Vault economy, then wires up the death listener and the MobDrops command.
 */
package com.IxtaRex.MobDropsReborn;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	private static Main main;
	
	public static Economy econ;
	
	/**
	 * The server's package version, e.g. v1_8_R3. The old methods are for v1_8_R1.
	 */
	public static String nmsver;
	public static boolean useoldmethods;
	
	public static Main getMain() {
		return main;
	}
	
	@Override
	public void onEnable() {
		
		main = this;
		
		nmsver = getServer().getClass().getPackage().getName();
		// Keeps the text after the last dot, so org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3.
		nmsver = nmsver.substring(nmsver.lastIndexOf(".") + 1);
		useoldmethods = nmsver.equalsIgnoreCase("v1_8_R1");
		
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		
		getServer().getPluginManager().registerEvents(new DropListener(this), this);
		getCommand("MobDrops").setExecutor(new Commands(this));
	}

}
