package app.taltafen;

import Ap.e_2;

/**
 * Provider that wraps the loader from the given provider into a new ReadableTeamfolderCheck on
 * each get call.
 */
public final class TaltafenInfoLoaderProvider implements e_2 {
    private final Qr.a_2<TaltafenInfoLoader> loaderProvider;

    public TaltafenInfoLoaderProvider(Qr.a_2<TaltafenInfoLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static TaltafenInfoLoaderProvider create(Qr.a_2<TaltafenInfoLoader> loaderProvider) {
        return new TaltafenInfoLoaderProvider(loaderProvider);
    }

    public static ReadableTeamfolderCheck createChecker(TaltafenInfoLoader loader) {
        return new ReadableTeamfolderCheck(loader);
    }

    @Override
    public ReadableTeamfolderCheck get() {
        return createChecker((TaltafenInfoLoader) loaderProvider.get());
    }
}
