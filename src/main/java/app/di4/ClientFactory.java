/*
 * Obtains an ImageRequest from AppModule.createBitmapLoader, given a Context taken from the stored
 * provider. get() repeats both steps on every call and keeps nothing between calls.
 */
package app.di4;

import android.content.Context;
import app.image.ImageRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory {
    private final AppModule module;

    private final Provider provider;

    public ClientFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ClientFactory create(AppModule appModule, Provider provider) {
        return new ClientFactory(appModule, provider);
    }

    public static ImageRequest provideInstance(AppModule appModule, Context context) {
        // checkNotNullFromProvides rejects a null loader with NullPointerException, so consumers
        // never receive null through this path.
        return (ImageRequest) Preconditions.checkNotNullFromProvides(appModule.createBitmapLoader(context));
    }

    @Override
    public ImageRequest get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
