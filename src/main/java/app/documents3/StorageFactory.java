/*
 * Dagger factory that builds a LocalDocumentRemover from a single provider of a DocumentNotifier.
 */
package app.documents3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.documents.DocumentNotifier;

public final class StorageFactory implements Factory<LocalDocumentRemover> {
    private final Provider provider;

    public StorageFactory(Provider provider) {
        this.provider = provider;
    }

    public static StorageFactory create(Provider provider) {
        return new StorageFactory(provider);
    }

    public static LocalDocumentRemover createStorage(DocumentNotifier notifier) {
        return new LocalDocumentRemover(notifier);
    }

    @Override
    public LocalDocumentRemover get() {
        // Resolves the notifier on every call and casts it from the raw provider, so a value of
        // the wrong type throws ClassCastException here.
        return createStorage((DocumentNotifier) this.provider.get());
    }
}
