/*
 * Adapts a javax.inject Provider into a Dagger Factory: get() fetches the provider's current
 * value, casts it to PathProvider and hands it to newInstance. A value of another type fails the
 * cast with ClassCastException.
 */
package factory2;

import settings.keys.PathProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory producing a new TextShareTransformation from the path provider on each get call.
 */
public final class ProviderFactory implements Factory {
    private final Provider provider;

    public ProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public TextShareTransformation get() {
        return newInstance((PathProvider) provider.get());
    }

    public static ProviderFactory create(Provider provider) {
        return new ProviderFactory(provider);
    }

    public static TextShareTransformation newInstance(PathProvider pathProvider) {
        return new TextShareTransformation(pathProvider);
    }
}
