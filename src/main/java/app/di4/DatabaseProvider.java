/*
 * Builds a DateSupplier from AppPreferences through the static WorkerDefaults.createCommandQueue,
 * so only the preferences provider is kept. Each get() reads the preferences from that provider
 * and returns the non-null result of provideDatabase.
 */
package app.di4;

import app.factory3.DateSupplier;
import settings2.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseProvider
    implements Factory {

    private final Provider provider;

    public DatabaseProvider(Provider provider) {
        this.provider = provider;
    }

    public static DatabaseProvider create(Provider provider) {
        return new DatabaseProvider(provider);
    }

    public static DateSupplier provideDatabase(AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(WorkerDefaults.createCommandQueue(appPreferences));
    }

    @Override
    public DateSupplier get() {
        return provideDatabase((AppPreferences) provider.get());
    }
}
