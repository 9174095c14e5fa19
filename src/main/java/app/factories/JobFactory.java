/*
 * Builds LocalDocumentRemoveJob instances that pair a document id known only at call time with
 * four collaborators taken from providers. build(docId) resolves each provider on every call and
 * passes the results, with the id, to newInstance, which calls the job's constructor.
 * KeyedJobFactoryImpl exposes build through the KeyedJobFactory interface.
 */
package app.factories;

import app.documentprovider.DocumentIdPathStripper;
import app.documents.DocumentNotifier;
import app.storage.predicates.IntegrationPathPredicate;
import app.documents3.LocalDocumentRemover;
import javax.inject.Provider;

public final class JobFactory {
    /**
     * Supplies the IntegrationPathPredicate. toRemotePathTransformationProvider supplies the
     * DocumentIdPathStripper, documentRemoverProvider the LocalDocumentRemover and
     * notifierProvider the DocumentNotifier.
     */
    private final Provider localStoragePredicateProvider;
    private final Provider toRemotePathTransformationProvider;
    private final Provider documentRemoverProvider;
    private final Provider notifierProvider;

    public JobFactory(Provider localStoragePredicateProvider, Provider toRemotePathTransformationProvider, Provider documentRemoverProvider, Provider notifierProvider) {
        this.localStoragePredicateProvider = localStoragePredicateProvider;
        this.toRemotePathTransformationProvider = toRemotePathTransformationProvider;
        this.documentRemoverProvider = documentRemoverProvider;
        this.notifierProvider = notifierProvider;
    }

    public static JobFactory create(Provider localStoragePredicateProvider, Provider toRemotePathTransformationProvider, Provider documentRemoverProvider, Provider notifierProvider) {
        return new JobFactory(localStoragePredicateProvider, toRemotePathTransformationProvider, documentRemoverProvider, notifierProvider);
    }

    public static LocalDocumentRemoveJob newInstance(String docId, IntegrationPathPredicate integrationPathPredicate, DocumentIdPathStripper documentIdPathStripper, LocalDocumentRemover localDocumentRemover, DocumentNotifier documentNotifier) {
        return new LocalDocumentRemoveJob(docId, integrationPathPredicate, documentIdPathStripper, localDocumentRemover, documentNotifier);
    }

    public LocalDocumentRemoveJob build(String docId) {
        // Example: build("doc-7") yields a job for "doc-7" holding whatever each provider returns
        // at that moment. A provider bound to the wrong type throws ClassCastException here.
        return newInstance(docId, (IntegrationPathPredicate) this.localStoragePredicateProvider.get(), (DocumentIdPathStripper) this.toRemotePathTransformationProvider.get(), (LocalDocumentRemover) this.documentRemoverProvider.get(), (DocumentNotifier) this.notifierProvider.get());
    }
}
