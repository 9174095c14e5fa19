package app.factory4;

import ui.callbacks.ExtendedCallback;

/**
 * Factory that builds a NegatedEncryptedSystemFilePredicate from the callback the wrapped provider
 * yields.
 */
public final class CacheProvider implements Ap.e_2 {
    private final Qr.a_2 provider;

    public CacheProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static CacheProvider of(Qr.a_2 provider) {
        return new CacheProvider(provider);
    }

    public static NegatedEncryptedSystemFilePredicate create(ExtendedCallback extendedCallback) {
        return new NegatedEncryptedSystemFilePredicate(extendedCallback);
    }

    @Override
    public NegatedEncryptedSystemFilePredicate get() {
        // The provider is read on every call, so each get returns a fresh predicate.
        return create((ExtendedCallback) this.provider.get());
    }
}
