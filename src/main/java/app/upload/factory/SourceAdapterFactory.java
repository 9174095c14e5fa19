package app.upload.factory;

import Ap.e_2;
import factory.PermissionsController;

public final class SourceAdapterFactory implements e_2 {
    private final Qr.a_2 provider;

    public SourceAdapterFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static SourceAdapterFactory of(Qr.a_2 provider) {
        return new SourceAdapterFactory(provider);
    }

    /**
     * Resolves the controller from the provider on every call, so each call returns a new checker.
     */
    @Override
    public FullMediaAccessChecker get() {
        return create((PermissionsController) this.provider.get());
    }

    public static FullMediaAccessChecker create(PermissionsController permissionsController) {
        return new FullMediaAccessChecker(permissionsController);
    }
}
