/*
 * Factory that wraps the TaltafenInfoLoader from its provider in a new ReadableTeamfolderCheck on
 * each get(); createChecker does the same for a loader passed directly.
 */
package app.taltafen;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaltafenInfoLoaderProvider implements Factory {
    private final Provider<TaltafenInfoLoader> loaderProvider;

    public TaltafenInfoLoaderProvider(Provider<TaltafenInfoLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static TaltafenInfoLoaderProvider create(Provider<TaltafenInfoLoader> loaderProvider) {
        return new TaltafenInfoLoaderProvider(loaderProvider);
    }

    public static ReadableTeamfolderCheck createChecker(TaltafenInfoLoader loader) {
        return new ReadableTeamfolderCheck(loader);
    }

    @Override
    public ReadableTeamfolderCheck get() {
        // The loader is fetched anew on each call, so sharing depends on the provider.
        return createChecker(loaderProvider.get());
    }
}
