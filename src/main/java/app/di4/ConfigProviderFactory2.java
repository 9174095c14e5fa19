/*
 * Builds a ConfigSource through SyncModule3.createConfig.
 */
package app.di4;

import app.config.ConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProviderFactory2 implements Factory {
    private final SyncModule3 module;
    private final Provider keyProvider;

    public ConfigProviderFactory2(SyncModule3 module, Provider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static ConfigProviderFactory2 create(SyncModule3 module, Provider keyProvider) {
        return new ConfigProviderFactory2(module, keyProvider);
    }

    @Override
    public ConfigSource get() {
        // The Provider itself is passed on, not its value, so createConfig decides whether and
        // when the dependency is resolved; nothing is fetched by this factory.
        return provide(this.module, this.keyProvider);
    }

    /**
     * A null ConfigSource from the module is rejected with NullPointerException.
     */
    public static ConfigSource provide(SyncModule3 instance, Provider taskList) {
        return (ConfigSource) Preconditions.checkNotNullFromProvides(instance.createConfig(taskList));
    }
}
