/*
 * Builds TextSourceImpl in the Dagger factory style. create captures a provider, and get resolves
 * it on every call and passes the result through newInstance, so each get builds a new adapter
 * around the FreeSpaceSource the provider currently returns.
 */
package backup;

import app.upload.api.FreeSpaceSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TextSourceFactory implements Factory {
    private final Provider provider;

    public TextSourceFactory(Provider supplier) {
        provider = supplier;
    }

    public static TextSourceFactory create(Provider supplier) {
        return new TextSourceFactory(supplier);
    }

    public static TextSourceImpl newInstance(FreeSpaceSource supplier) {
        return new TextSourceImpl(supplier);
    }

    @Override public TextSourceImpl get() {
        // The provider must yield a FreeSpaceSource, otherwise ClassCastException.
        return newInstance((FreeSpaceSource) provider.get());
    }
}
