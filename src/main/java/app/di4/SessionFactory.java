/*
 * Creates an UploadHandler by passing a ContentSupplier, read from the only stored provider on
 * each get(), to the static AppModule2.createWorker. A null result throws NullPointerException.
 */
package app.di4;

import app.injection.UploadHandler;
import app.session3.ContentSupplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory {
    private final Provider provider;

    public SessionFactory(Provider provider) {
        this.provider = provider;
    }

    public static SessionFactory create(Provider provider) {
        return new SessionFactory(provider);
    }

    public static UploadHandler provideInstance(ContentSupplier contentSupplier) {
        return (UploadHandler) Preconditions.checkNotNullFromProvides(AppModule2.createWorker(contentSupplier));
    }

    @Override
    public UploadHandler get() {
        // The provider must yield a ContentSupplier; otherwise the cast fails.
        return provideInstance((ContentSupplier) this.provider.get());
    }
}
