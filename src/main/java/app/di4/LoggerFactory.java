package app.di4;

import app.cache3.FileOpener;
import app.requests.RequestFactory;

/**
 * Supplies a file opener built from a request factory.
 */
public final class LoggerFactory implements Ap.e_2 {
    private final AppModule module;

    private final Qr.a_2 provider;

    public LoggerFactory(AppModule appModule, Qr.a_2 provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static LoggerFactory create(AppModule appModule, Qr.a_2 provider) {
        return new LoggerFactory(appModule, provider);
    }

    /**
     * Static path for callers that already hold the request factory.
     */
    public static FileOpener provideInstance(AppModule appModule, RequestFactory requestFactory) {
        return (FileOpener) Ap.h_2.d(appModule.createTimeProvider(requestFactory));
    }

    @Override
    public FileOpener get() {
        return provideInstance(this.module, (RequestFactory) this.provider.get());
    }
}
