/*
 * Yields a FileStorageFactory from NetworkModule2.provideStorageFactory, fed with a Context drawn
 * from the stored provider on every get(). The static provideInstance lets callers skip the
 * providers and pass both values directly.
 */
package app.di4;

import android.content.Context;
import app.storage.FileStorageFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Factory {
    private final NetworkModule2 module;

    private final Provider provider;

    public CacheFactory(NetworkModule2 networkModule2, Provider provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static CacheFactory create(NetworkModule2 networkModule2, Provider provider) {
        return new CacheFactory(networkModule2, provider);
    }

    public static FileStorageFactory provideInstance(NetworkModule2 networkModule2, Context context) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // rather than handing null to consumers.
        return (FileStorageFactory) Preconditions.checkNotNullFromProvides(networkModule2.provideStorageFactory(context));
    }

    @Override
    public FileStorageFactory get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
