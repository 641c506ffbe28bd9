// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Holds only the copy-defaults flag and passes it to a wrapped YamlConfiguration, while Bukkit's
 * class also has header options.
 */
public class FileConfigurationOptions {

	final YamlConfiguration yaml;

	FileConfigurationOptions(YamlConfiguration yaml) {

		this.yaml = yaml;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {

		yaml.getOptions().setCopyDefaults(value);

		return this;
	}
}
