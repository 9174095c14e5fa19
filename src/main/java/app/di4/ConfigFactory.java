/*
 * Returns the ApiClientOptions.LoggingLevel chosen by NetworkModule2.provideNoneLevel. It takes no
 * other input, so every get() yields whatever that module method returns, after
 * checkNotNullFromProvides has checked it for null.
 */
package app.di4;

import app.apiclient.ApiClientOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory {
    private final NetworkModule2 module;

    public ConfigFactory(NetworkModule2 networkModule2) {
        this.module = networkModule2;
    }

    public static ConfigFactory create(NetworkModule2 networkModule2) {
        return new ConfigFactory(networkModule2);
    }

    public static ApiClientOptions.LoggingLevel provideInstance(NetworkModule2 networkModule2) {
        return (ApiClientOptions.LoggingLevel) Preconditions.checkNotNullFromProvides(networkModule2.provideNoneLevel());
    }

    @Override
    public ApiClientOptions.LoggingLevel get() {
        // Delegates to the static path, using the module stored by the constructor.
        return provideInstance(this.module);
    }
}
