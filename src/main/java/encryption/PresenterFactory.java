/*
 * Builds an EncryptionKeyProvider for a FileInfo2. The EncryptionManager is taken from the stored
 * raw provider each time createPresenter runs.
 */
package encryption;

import javax.inject.Provider;

import app.crypto.EncryptionManager;

import app.model.FileInfo2;

public final class PresenterFactory {
    private final Provider delegate;

    public PresenterFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static PresenterFactory of(Provider delegate) {
        return new PresenterFactory(delegate);
    }

    public static EncryptionKeyProvider create(FileInfo2 model, EncryptionManager contract) {
        return new EncryptionKeyProvider(model, contract);
    }

    public EncryptionKeyProvider createPresenter(FileInfo2 model) {
        // Casts the provider's value, so a provider of another type fails here. It is called anew
        // for each presenter.
        return create(model, (EncryptionManager) delegate.get());
    }
}
