package app.di4;

import files.FileItemFormatter;
import files.FileItemFormatterImpl;

/**
 * Factory that binds a FileItemFormatterImpl as a FileItemFormatter through AppModule.bindCache.
 */
public final class ScreenProvider
    implements Ap.e_2 {

    private final AppModule coreComponent;

    private final Qr.a_2 sourceProvider;

    public ScreenProvider(AppModule coreComponent,
            Qr.a_2 sourceProvider) {
        this.coreComponent = coreComponent;
        this.sourceProvider = sourceProvider;
    }

    public static ScreenProvider create(AppModule coreComponent,
            Qr.a_2 sourceProvider) {
        return new ScreenProvider(coreComponent, sourceProvider);
    }

    public static FileItemFormatter provideScreen(AppModule instance,
            FileItemFormatterImpl source) {
        // The implementation goes in and the interface type comes out.
        return Ap.h_2.d(instance.bindCache(source));
    }

    @Override
    public FileItemFormatter get() {
        // A wrong type from sourceProvider fails here with ClassCastException.
        return provideScreen(coreComponent, (FileItemFormatterImpl) sourceProvider.get());
    }
}
