package sync;

import Ap.f_2;
import Ap.i_2;

import app.lifecycle2.Releasable;

import qq.y_2;

/**
 * Implements SyncPresenter.Factory by forwarding to SyncPresenterFactory.
 */
public final class SyncPresenterFactoryImpl implements SyncPresenter.Factory {
    private final SyncPresenterFactory delegate;

    SyncPresenterFactoryImpl(SyncPresenterFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps the factory through f_2.a so it can be handed out as an i_2.
     */
    public static i_2 of(SyncPresenterFactory delegate) {
        return f_2.a(new SyncPresenterFactoryImpl(delegate));
    }

    @Override
    public SyncPresenter create(y_2 account, Releasable settings) {
        return delegate.createPresenter(account, settings);
    }
}
