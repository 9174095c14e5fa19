/*
 * Dagger-style factory that builds a DocumentNotifier from a Context and an AtomicReference. get
 * pulls one value from each provider on every call and passes them to createInstance, so each call
 * yields a new notifier and nothing is cached. The static create and createInstance let callers
 * build the factory or a notifier without going through providers.
 */
package app.documents;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ContextReferenceFactory implements Factory<DocumentNotifier> {
    private final Provider<Context> contextProvider;

    private final Provider<AtomicReference> referenceProvider;

    public ContextReferenceFactory(Provider<Context> contextProvider,
            Provider<AtomicReference> referenceProvider) {
        this.contextProvider = contextProvider;
        this.referenceProvider = referenceProvider;
    }

    public static ContextReferenceFactory create(Provider<Context> contextProvider,
            Provider<AtomicReference> referenceProvider) {
        return new ContextReferenceFactory(contextProvider, referenceProvider);
    }

    public static DocumentNotifier createInstance(Context context,
            AtomicReference reference) {
        return new DocumentNotifier(context, reference);
    }

    @Override
    public DocumentNotifier get() {
        // The context provider is asked first, then the reference provider, once each per call.
        return createInstance(contextProvider.get(), referenceProvider.get());
    }
}
