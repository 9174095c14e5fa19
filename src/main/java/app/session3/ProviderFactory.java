package app.session3;

import dagger.internal.Factory;
import app.files.ui.UriResolver;
import app.injection.EngineFactory;
import app.injection.OverwritePreparer;
import app.injection.UploadStarter;
import app.service2.ServiceRequester;

/**
 * Builds an UploadControllerFactory from five providers, pulling a fresh value from each on every
 * get().
 */
public final class ProviderFactory implements Factory {
    private final javax.inject.Provider sourceProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider storageProvider;
    private final javax.inject.Provider clockProvider;

    public ProviderFactory(javax.inject.Provider sourceProvider, javax.inject.Provider settingsProvider, javax.inject.Provider sessionProvider, javax.inject.Provider storageProvider, javax.inject.Provider clockProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    public static ProviderFactory create(javax.inject.Provider sourceProvider, javax.inject.Provider settingsProvider, javax.inject.Provider sessionProvider, javax.inject.Provider storageProvider, javax.inject.Provider clockProvider) {
        return new ProviderFactory(sourceProvider, settingsProvider, sessionProvider, storageProvider, clockProvider);
    }

    /**
     * Constructor arguments must keep this order; the parameter names follow the field names, not
     * the types they hold.
     */
    public static UploadControllerFactory createBackupStore(ServiceRequester sourceProvider, OverwritePreparer settingsProvider, EngineFactory sessionProvider, UploadStarter storageProvider, UriResolver clockProvider) {
        return new UploadControllerFactory(sourceProvider, settingsProvider, sessionProvider, storageProvider, clockProvider);
    }

    @Override
    public UploadControllerFactory get() {
        // Each provider is resolved here rather than in the constructor, so values are looked up
        // lazily and per call.
        return createBackupStore((ServiceRequester) this.sourceProvider.get(), (OverwritePreparer) this.settingsProvider.get(), (EngineFactory) this.sessionProvider.get(), (UploadStarter) this.storageProvider.get(), (UriResolver) this.clockProvider.get());
    }
}
