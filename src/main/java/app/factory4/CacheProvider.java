/*
 * Dagger factory that builds a new NegatedEncryptedSystemFilePredicate on each get call. It casts
 * the value from its one provider to ExtendedCallback. The static create lets callers that already
 * hold a callback build the predicate without a provider.
 */
package app.factory4;

import ui.callbacks.ExtendedCallback;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheProvider implements Factory {
    private final Provider provider;

    public CacheProvider(Provider provider) {
        this.provider = provider;
    }

    public static CacheProvider of(Provider provider) {
        return new CacheProvider(provider);
    }

    public static NegatedEncryptedSystemFilePredicate create(ExtendedCallback extendedCallback) {
        return new NegatedEncryptedSystemFilePredicate(extendedCallback);
    }

    @Override
    public NegatedEncryptedSystemFilePredicate get() {
        return create((ExtendedCallback) this.provider.get());
    }
}
