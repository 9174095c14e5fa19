package encryption;

import Ap.f_2;
import Ap.i_2;

import app.model.FileInfo2;

/**
 * Adapts PresenterFactory to the PresenterCreator interface.
 */
public final class PresenterCreatorImpl implements PresenterCreator {
    private final PresenterFactory delegate;

    PresenterCreatorImpl(PresenterFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps the creator through f_2.a so it can be handed out as an i_2.
     */
    public static i_2 of(PresenterFactory delegate) {
        return f_2.a(new PresenterCreatorImpl(delegate));
    }

    @Override
    public EncryptionKeyProvider create(FileInfo2 model) {
        return delegate.createPresenter(model);
    }
}
