/*
 * Builds a LicenseClient from four injected providers: a Session, a ConnectionHolder, a
 * LicenseKeyStore and a String key. get pulls one value from each provider, casts it to the type
 * newInstance expects and passes the values in that order, so every call builds a new client. The
 * static create and newInstance methods let callers build the factory or the client directly,
 * without going through get.
 */
package app.license;

import binding.InstanceFactory;

import app.network2.ConnectionHolder;
import app.session4.Session;

public final class ConfiguredProvider implements InstanceFactory {
    private final inject.Provider configProvider;

    private final inject.Provider handlerProvider;

    private final inject.Provider scopeProvider;

    private final inject.Provider keyProvider;

    public ConfiguredProvider(inject.Provider configProvider, inject.Provider handlerProvider, inject.Provider scopeProvider, inject.Provider keyProvider) {
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.scopeProvider = scopeProvider;
        this.keyProvider = keyProvider;
    }

    public static ConfiguredProvider create(inject.Provider configProvider, inject.Provider handlerProvider, inject.Provider scopeProvider, inject.Provider keyProvider) {
        return new ConfiguredProvider(configProvider, handlerProvider, scopeProvider, keyProvider);
    }

    public static LicenseClient newInstance(Session config, ConnectionHolder handler, LicenseKeyStore scope, String key) {
        return new LicenseClient(config, handler, scope, key);
    }

    @Override
    public LicenseClient get() {
        // Each cast is unchecked, so a provider that yields the wrong type fails here with
        // ClassCastException. Arguments are evaluated left to right, so the providers are queried
        // in parameter order.
        return newInstance((Session) this.configProvider.get(), (ConnectionHolder) this.handlerProvider.get(), (LicenseKeyStore) this.scopeProvider.get(), (String) this.keyProvider.get());
    }
}
