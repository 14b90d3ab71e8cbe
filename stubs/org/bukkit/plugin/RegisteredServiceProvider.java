// Stand-in for Bukkit's RegisteredServiceProvider: hands out a service's provider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final T provider;

    RegisteredServiceProvider(T provider) { this.provider = provider; }

    public T getProvider() { return provider; }
}
