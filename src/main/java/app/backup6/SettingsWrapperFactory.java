/*
 * Dagger factory for SettingsWrapper. Each get() pulls a NetworkSettings from the injected
 * provider and wraps it, so every call yields a new wrapper. newInstance builds a wrapper directly
 * without using the provider.
 */
package app.backup6;

import dagger.internal.Factory;
import settings.NetworkSettings;

public final class SettingsWrapperFactory implements Factory {
    private final javax.inject.Provider provider;
    public SettingsWrapperFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static SettingsWrapperFactory create(javax.inject.Provider provider) {
        return new SettingsWrapperFactory(provider);
    }

    public static SettingsWrapper newInstance(NetworkSettings delegate) {
        return new SettingsWrapper(delegate);
    }

    @Override
    public SettingsWrapper get() {
        // The provider is untyped, so this cast throws ClassCastException if it yields something
        // other than NetworkSettings.
        return newInstance((NetworkSettings)this.provider.get());
    }
}
