package app.factories;

import app.documentprovider.DocumentIdPathStripper;
import app.documents.DocumentNotifier;
import app.storage.predicates.IntegrationPathPredicate;
import app.documents3.LocalDocumentRemover;
import javax.inject.Provider;

/**
 * Builds LocalDocumentRemoveJobs, combining a key given by the caller with four dependencies read
 * from the providers on each build.
 */
public final class JobFactory {
    private final Provider parserProvider;
    private final Provider endpointProvider;
    private final Provider storeProvider;
    private final Provider mapperProvider;

    public JobFactory(Provider parserProvider, Provider endpointProvider, Provider storeProvider, Provider mapperProvider) {
        this.parserProvider = parserProvider;
        this.endpointProvider = endpointProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static JobFactory create(Provider parserProvider, Provider endpointProvider, Provider storeProvider, Provider mapperProvider) {
        return new JobFactory(parserProvider, endpointProvider, storeProvider, mapperProvider);
    }

    public static LocalDocumentRemoveJob newInstance(String docId, IntegrationPathPredicate integrationPathPredicate, DocumentIdPathStripper documentIdPathStripper, LocalDocumentRemover localDocumentRemover, DocumentNotifier documentNotifier) {
        return new LocalDocumentRemoveJob(docId, integrationPathPredicate, documentIdPathStripper, localDocumentRemover, documentNotifier);
    }

    public LocalDocumentRemoveJob build(String docId) {
        // The providers match by position, not by field name: path predicate, path stripper,
        // remover, then notifier. Swapping constructor arguments makes these casts fail.
        return newInstance(docId, (IntegrationPathPredicate) this.parserProvider.get(), (DocumentIdPathStripper) this.endpointProvider.get(), (LocalDocumentRemover) this.storeProvider.get(), (DocumentNotifier) this.mapperProvider.get());
    }
}
