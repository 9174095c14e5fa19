package app.providers;

import Ap.e_2;
import app.util3.FeatureFlags;

/**
 * Resolves FeatureFlags lazily from the provider on every get, so each call builds a new
 * ConnectionTypeProvider.
 */
public final class SourceFactory implements e_2 {

    private final Qr.a_2 provider;

    public SourceFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static SourceFactory of(Qr.a_2 provider) {
        return new SourceFactory(provider);
    }

    public static ConnectionTypeProvider create(FeatureFlags provider) {
        return new ConnectionTypeProvider(provider);
    }

    @Override
    public ConnectionTypeProvider get() {
        return create((FeatureFlags) provider.get());
    }
}
