// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	Server server;
	String name;
	FileConfiguration config;

	/**
	 * Bukkit's loader sets these, but here the host must call this before onEnable.
	 */
	public void init(Server server, String name) {

		this.server = server;
		this.name = name;
	}

	public void onEnable() {
	}

	public Server getServer() {

		return server;
	}

	public Logger getLogger() {

		// A plain logger, without the name prefix that Bukkit's PluginLogger adds.
		return Logger.getLogger(name);
	}

	public PluginCommand getCommand(String name) {

		return server.getPluginCommand(name);
	}

	public File getDataFolder() {

		return new File("plugins", name);
	}

	public FileConfiguration getConfig() {

		if(config == null) reloadConfig();

		return config;
	}

	public void reloadConfig() {

		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));

		yaml.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
		config = new FileConfiguration(yaml);
	}

	public void saveConfig() {

		try {

			getDataFolder().mkdirs();
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch(IOException e) {getLogger().severe("Could not save config.yml: " + e);}
	}
}
