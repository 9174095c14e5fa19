/*
 * Creates an UnencryptedHiddenFilter around an ExtendedListener. Each get() asks the injected
 * provider for a listener and passes it to the static create, which can also be called directly
 * with a listener already at hand.
 */
package app.encrypt.filter;

import factory.Provider;

import ui.callbacks.ExtendedListener;

public final class ValueFactory implements Provider<UnencryptedHiddenFilter> {
    private final javax.inject.Provider<ExtendedListener> provider;

    public ValueFactory(javax.inject.Provider<ExtendedListener> provider) {
        this.provider = provider;
    }

    public static ValueFactory of(javax.inject.Provider<ExtendedListener> provider) {
        return new ValueFactory(provider);
    }

    public static UnencryptedHiddenFilter create(ExtendedListener listener) {
        return new UnencryptedHiddenFilter(listener);
    }

    @Override
    public UnencryptedHiddenFilter get() {
        return create(provider.get());
    }
}
