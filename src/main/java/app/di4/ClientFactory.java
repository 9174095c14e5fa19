package app.di4;

import android.content.Context;
import app.image.ImageRequest;

/**
 * Supplies an image request built from the app module and a context.
 */
public final class ClientFactory implements Ap.e_2 {
    private final AppModule module;

    private final Qr.a_2 provider;

    public ClientFactory(AppModule appModule, Qr.a_2 provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ClientFactory create(AppModule appModule, Qr.a_2 provider) {
        return new ClientFactory(appModule, provider);
    }

    /**
     * Static path used when the context is already at hand.
     */
    public static ImageRequest provideInstance(AppModule appModule, Context context) {
        return (ImageRequest) Ap.h_2.d(appModule.createBitmapLoader(context));
    }

    @Override
    public ImageRequest get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
