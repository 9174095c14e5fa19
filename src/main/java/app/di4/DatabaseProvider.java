package app.di4;

import app.factory3.DateSupplier;
import settings2.AppPreferences;

/**
 * Factory for a DateSupplier built from AppPreferences.
 */
public final class DatabaseProvider
    implements Ap.e_2 {

    private final Qr.a_2 provider;

    public DatabaseProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static DatabaseProvider create(Qr.a_2 provider) {
        return new DatabaseProvider(provider);
    }

    public static DateSupplier provideDatabase(AppPreferences appPreferences) {
        // Static, so no module instance is involved.
        return Ap.h_2.d(WorkerDefaults.createCommandQueue(appPreferences));
    }

    @Override
    public DateSupplier get() {
        // The provider is read on every call.
        return provideDatabase((AppPreferences) provider.get());
    }
}
