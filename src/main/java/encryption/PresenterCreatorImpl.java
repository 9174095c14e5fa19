package encryption;

import dagger.internal.InstanceFactory;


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
     * Wraps the creator through InstanceFactory.create so it can be handed out as an
     * dagger.internal.Provider.
     */
    public static dagger.internal.Provider of(PresenterFactory delegate) {
        return InstanceFactory.create(new PresenterCreatorImpl(delegate));
    }

    @Override
    public EncryptionKeyProvider create(FileInfo2 model) {
        return delegate.createPresenter(model);
    }
}
