/*
 * Produces a FileOpener from AppModule.createTimeProvider, given a RequestFactory pulled from the
 * stored provider. The module is fixed for each factory object, and each get() repeats the lookup
 * and the call.
 */
package app.di4;

import app.cache3.FileOpener;
import app.requests.RequestFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoggerFactory implements Factory {
    private final AppModule module;

    private final Provider provider;

    public LoggerFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static LoggerFactory create(AppModule appModule, Provider provider) {
        return new LoggerFactory(appModule, provider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when createTimeProvider returns null;
     * otherwise the result is cast to FileOpener.
     */
    public static FileOpener provideInstance(AppModule appModule, RequestFactory requestFactory) {
        return (FileOpener) Preconditions.checkNotNullFromProvides(appModule.createTimeProvider(requestFactory));
    }

    @Override
    public FileOpener get() {
        return provideInstance(this.module, (RequestFactory) this.provider.get());
    }
}
