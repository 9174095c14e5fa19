package app.factories;

import app.documentprovider.DocumentIdPathStripper;
import app.download.UploadJobIdProvider;
import app.di.factories2.UploadJobRepository;
import javax.inject.Provider;

/**
 * Builds FileUploadJobs, combining the key that the caller passes in with dependencies read fresh
 * from the providers.
 */
public final class SessionFactory {
    private final Provider transportProvider;
    private final Provider storeProvider;
    private final Provider clockProvider;

    public SessionFactory(Provider transportProvider, Provider storeProvider, Provider clockProvider) {
        this.transportProvider = transportProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    public static SessionFactory create(Provider transportProvider, Provider storeProvider, Provider clockProvider) {
        return new SessionFactory(transportProvider, storeProvider, clockProvider);
    }

    public static FileUploadJob newInstance(String documentId, DocumentIdPathStripper documentIdPathStripper, UploadJobIdProvider uploadJobIdProvider, UploadJobRepository uploadJobRepository) {
        return new FileUploadJob(documentId, documentIdPathStripper, uploadJobIdProvider, uploadJobRepository);
    }

    public FileUploadJob build(String documentId) {
        // The providers match by position: path stripper, job id provider, then repository. Their
        // field names do not say this.
        return newInstance(documentId, (DocumentIdPathStripper) this.transportProvider.get(), (UploadJobIdProvider) this.storeProvider.get(), (UploadJobRepository) this.clockProvider.get());
    }
}
