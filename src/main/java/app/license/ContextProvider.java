/*
 * Factory that builds a LicenseKeyStore from an Android Context and a StringStore, each supplied
 * by its own javax.inject.Provider. Every get call queries both providers and constructs a new
 * store.
 */
package app.license;

import android.content.Context;

import dagger.internal.Factory;

import app.storage6.StringStore;

public final class ContextProvider implements Factory {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider factoryProvider;

    public ContextProvider(javax.inject.Provider contextProvider, javax.inject.Provider factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ContextProvider create(javax.inject.Provider contextProvider, javax.inject.Provider factoryProvider) {
        return new ContextProvider(contextProvider, factoryProvider);
    }

    public static LicenseKeyStore newInstance(Context context, StringStore storeFactory) {
        return new LicenseKeyStore(context, storeFactory);
    }

    @Override
    public LicenseKeyStore get() {
        // If a provider returns a value of another type, the cast throws ClassCastException before
        // the constructor runs.
        return newInstance((Context) this.contextProvider.get(), (StringStore) this.factoryProvider.get());
    }
}
