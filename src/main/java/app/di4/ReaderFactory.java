package app.di4;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

/**
 * Supplies a transformer built from a path provider.
 */
public final class ReaderFactory implements Ap.e_2 {
    private final AppModule module;

    private final Qr.a_2 provider;

    public ReaderFactory(AppModule appModule, Qr.a_2 provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ReaderFactory create(AppModule appModule, Qr.a_2 provider) {
        return new ReaderFactory(appModule, provider);
    }

    /**
     * Static path for callers that already hold the path provider.
     */
    public static Transformer provideInstance(AppModule appModule, PathProvider pathProvider) {
        return (Transformer) Ap.h_2.d(appModule.createLinkResolver(pathProvider));
    }

    @Override
    public Transformer get() {
        return provideInstance(this.module, (PathProvider) this.provider.get());
    }
}
