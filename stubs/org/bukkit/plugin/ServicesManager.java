// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {

	final Map<Class<?>, Object> providers = new HashMap<>();

	/**
	 * Replaces earlier providers; Bukkit keeps them by priority.
	 */
	public <T> void register(Class<T> service, T provider) {

		providers.put(service, provider);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {

		if(!providers.containsKey(service)) return null;

		return new RegisteredServiceProvider<>(service.cast(providers.get(service)));
	}
}
