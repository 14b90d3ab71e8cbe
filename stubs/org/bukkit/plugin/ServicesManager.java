// Stand-in for Bukkit's ServicesManager: one provider per service, registered by the host (as Vault would).
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider) { providers.put(service, provider); }

    /** Null where no provider is registered. */
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return providers.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(providers.get(service))) : null;
    }
}
