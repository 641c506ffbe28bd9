// Stand-in of the Bukkit 1.8 API, see README.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

	final T provider;

	public RegisteredServiceProvider(T provider) {

		this.provider = provider;
	}

	public T getProvider() {

		return provider;
	}
}
