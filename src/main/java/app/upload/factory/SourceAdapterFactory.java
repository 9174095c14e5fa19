/*
 * Dagger factory that wraps a PermissionsController in a new FullMediaAccessChecker on every get
 * call.
 */
package app.upload.factory;

import dagger.internal.Factory;
import factory.PermissionsController;

public final class SourceAdapterFactory implements Factory {
    private final javax.inject.Provider provider;

    public SourceAdapterFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static SourceAdapterFactory of(javax.inject.Provider provider) {
        return new SourceAdapterFactory(provider);
    }

    @Override
    public FullMediaAccessChecker get() {
        // Cast of the raw provider value; a wrong binding fails here with ClassCastException.
        return create((PermissionsController) this.provider.get());
    }

    public static FullMediaAccessChecker create(PermissionsController permissionsController) {
        return new FullMediaAccessChecker(permissionsController);
    }
}
