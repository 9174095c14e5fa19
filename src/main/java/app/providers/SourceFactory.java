/*
 * Injection factory that produces a new ConnectionTypeProvider on each get, built from the
 * FeatureFlags supplied by the single stored provider, while create builds one directly from given
 * flags.
 */
package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.util3.FeatureFlags;

public final class SourceFactory implements Factory {

    private final Provider provider;

    public SourceFactory(Provider provider) {
        this.provider = provider;
    }

    public static SourceFactory of(Provider provider) {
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
