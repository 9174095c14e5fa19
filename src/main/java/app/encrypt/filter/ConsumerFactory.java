/*
 * Creates an EncryptedFileFilter around an ExtendedListener. get() asks the injected provider for
 * a listener on each call and hands it to the static create, which also works alone when a
 * listener is already at hand.
 */
package app.encrypt.filter;

import factory.Provider;

import ui.callbacks.ExtendedListener;

public final class ConsumerFactory implements Provider<EncryptedFileFilter> {
    private final javax.inject.Provider<ExtendedListener> provider;

    public ConsumerFactory(javax.inject.Provider<ExtendedListener> provider) {
        this.provider = provider;
    }

    public static ConsumerFactory of(javax.inject.Provider<ExtendedListener> provider) {
        return new ConsumerFactory(provider);
    }

    public static EncryptedFileFilter create(ExtendedListener listener) {
        return new EncryptedFileFilter(listener);
    }

    @Override
    public EncryptedFileFilter get() {
        return create(provider.get());
    }
}
