package app.factories;

import app.documentprovider.DocumentIdPathStripper;
import app.documents.DocumentNotifier;
import app.storage.predicates.IntegrationPathPredicate;
import app.documents3.LocalDocumentRemover;

/**
 * Builds LocalDocumentRemoveJobs, combining a key given by the caller with four dependencies read
 * from the providers on each build.
 */
public final class JobFactory {
    private final Qr.a_2 parserProvider;
    private final Qr.a_2 endpointProvider;
    private final Qr.a_2 storeProvider;
    private final Qr.a_2 mapperProvider;

    public JobFactory(Qr.a_2 parserProvider, Qr.a_2 endpointProvider, Qr.a_2 storeProvider, Qr.a_2 mapperProvider) {
        this.parserProvider = parserProvider;
        this.endpointProvider = endpointProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static JobFactory create(Qr.a_2 parserProvider, Qr.a_2 endpointProvider, Qr.a_2 storeProvider, Qr.a_2 mapperProvider) {
        return new JobFactory(parserProvider, endpointProvider, storeProvider, mapperProvider);
    }

    public static LocalDocumentRemoveJob newInstance(String str, IntegrationPathPredicate integrationPathPredicate, DocumentIdPathStripper documentIdPathStripper, LocalDocumentRemover localDocumentRemover, DocumentNotifier documentNotifier) {
        return new LocalDocumentRemoveJob(str, integrationPathPredicate, documentIdPathStripper, localDocumentRemover, documentNotifier);
    }

    public LocalDocumentRemoveJob build(String str) {
        // The providers match by position, not by field name: path predicate, path stripper,
        // remover, then notifier. Swapping constructor arguments makes these casts fail.
        return newInstance(str, (IntegrationPathPredicate) this.parserProvider.get(), (DocumentIdPathStripper) this.endpointProvider.get(), (LocalDocumentRemover) this.storeProvider.get(), (DocumentNotifier) this.mapperProvider.get());
    }
}
