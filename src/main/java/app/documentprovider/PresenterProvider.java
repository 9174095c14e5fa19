package app.documentprovider;

import Ap.e_2;

import settings.keys.PathProvider;

/**
 * Yields a new DocumentIdPathStripper per get(), built around the path provider's current value.
 */
public final class PresenterProvider implements e_2<DocumentIdPathStripper> {
    private final Qr.a_2<PathProvider> serviceProvider;

    public PresenterProvider(Qr.a_2<PathProvider> provider) {
        this.serviceProvider = provider;
    }

    public static PresenterProvider create(Qr.a_2<PathProvider> provider) {
        return new PresenterProvider(provider);
    }

    public static DocumentIdPathStripper newInstance(PathProvider pathProvider) {
        return new DocumentIdPathStripper(pathProvider);
    }

    @Override
    public DocumentIdPathStripper get() {
        // The provider is read on each call, so the stripper sees whatever PathProvider it returns
        // at that moment.
        return newInstance((PathProvider) this.serviceProvider.get());
    }
}
