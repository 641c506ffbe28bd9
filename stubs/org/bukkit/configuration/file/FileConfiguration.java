// Stand-in of the Bukkit 1.8 API, see README. It hands on to a YamlConfiguration of org.bspfsystems.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration {

	final YamlConfiguration yaml;

	public FileConfiguration(YamlConfiguration yaml) {

		this.yaml = yaml;
	}

	public FileConfigurationOptions options() {

		return new FileConfigurationOptions(yaml);
	}

	public void save(File file) throws IOException {

		yaml.save(file);
	}

	public boolean contains(String path) {

		return yaml.contains(path);
	}

	/**
	 * Returns the bspfsystems ConfigurationSection, not Bukkit's.
	 */
	public ConfigurationSection getConfigurationSection(String path) {

		return yaml.getConfigurationSection(path);
	}

	public List<String> getStringList(String path) {

		return yaml.getStringList(path);
	}

	public String getString(String path) {

		return yaml.getString(path);
	}

	public boolean getBoolean(String path) {

		return yaml.getBoolean(path);
	}

	public int getInt(String path) {

		return yaml.getInt(path);
	}

	public void set(String path, Object value) {

		yaml.set(path, value);
	}
}
