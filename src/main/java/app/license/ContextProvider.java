package app.license;

import android.content.Context;

import binding.InstanceFactory;

import app.storage6.StringStore;

/**
 * Injection factory for LicenseKeyStore. Each get() call builds a new store from whatever both
 * providers return at that moment.
 */
public final class ContextProvider implements InstanceFactory {
    private final inject.Provider contextProvider;
    private final inject.Provider factoryProvider;

    public ContextProvider(inject.Provider contextProvider, inject.Provider factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ContextProvider create(inject.Provider contextProvider, inject.Provider factoryProvider) {
        return new ContextProvider(contextProvider, factoryProvider);
    }

    /**
     * Builds the store straight from ready values, bypassing both providers.
     */
    public static LicenseKeyStore newInstance(Context context, StringStore storeFactory) {
        return new LicenseKeyStore(context, storeFactory);
    }

    @Override
    public LicenseKeyStore get() {
        return newInstance((Context) this.contextProvider.get(), (StringStore) this.factoryProvider.get());
    }
}
