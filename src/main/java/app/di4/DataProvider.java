package app.di4;

import app.factory4.HandleFactory;
import settings.keys.PathProvider;

/**
 * Factory for a HandleFactory built from a PathProvider.
 */
public final class DataProvider
    implements Ap.e_2 {

    private final Qr.a_2 provider;

    public DataProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static DataProvider create(Qr.a_2 provider) {
        return new DataProvider(provider);
    }

    public static HandleFactory provideData(PathProvider messages) {
        // Goes through FilterModule.Companion, like FileSystemProvider.
        return Ap.h_2.d(FilterModule.Companion.createHandleFactory(messages));
    }

    @Override
    public HandleFactory get() {
        // The cast throws ClassCastException if the provider yields another type.
        return provideData((PathProvider) provider.get());
    }
}
