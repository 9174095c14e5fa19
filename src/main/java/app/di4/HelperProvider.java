package app.di4;

import io.filewatch.FileWatcher;
import settings.keys.KeyNames;

/**
 * Factory for a FileWatcher built from KeyNames via AppModule.createTokenStore.
 */
public final class HelperProvider
    implements Ap.e_2 {

    private final AppModule coreComponent;

    private final Qr.a_2 provider;

    public HelperProvider(AppModule coreComponent,
            Qr.a_2 provider) {
        this.coreComponent = coreComponent;
        this.provider = provider;
    }

    public static HelperProvider create(AppModule coreComponent,
            Qr.a_2 provider) {
        return new HelperProvider(coreComponent, provider);
    }

    public static FileWatcher provideHelper(AppModule instance,
            KeyNames options) {
        // The result is passed through Ap.h_2.d before it is returned.
        return Ap.h_2.d(instance.createTokenStore(options));
    }

    @Override
    public FileWatcher get() {
        // The cast throws ClassCastException if provider yields another type.
        return provideHelper(coreComponent, (KeyNames) provider.get());
    }
}
