package app.di4;

import android.content.Context;
import app.storage.FileStorageFactory;

/**
 * Supplies the file storage factory built from a context.
 */
public final class CacheFactory implements Ap.e_2 {
    private final NetworkModule2 module;

    private final Qr.a_2 provider;

    public CacheFactory(NetworkModule2 networkModule2, Qr.a_2 provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static CacheFactory create(NetworkModule2 networkModule2, Qr.a_2 provider) {
        return new CacheFactory(networkModule2, provider);
    }

    /**
     * Static path for callers that already hold the context.
     */
    public static FileStorageFactory provideInstance(NetworkModule2 networkModule2, Context context) {
        return (FileStorageFactory) Ap.h_2.d(networkModule2.provideStorageFactory(context));
    }

    @Override
    public FileStorageFactory get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
