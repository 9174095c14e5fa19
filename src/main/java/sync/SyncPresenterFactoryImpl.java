/*
 * Adapts SyncPresenterFactory to SyncPresenter.Factory, so callers can build presenters from just
 * a Scheduler and a Releasable. of wraps a single adapter in a Dagger instance provider, which
 * hands back that same adapter every time.
 */
package sync;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.lifecycle2.Releasable;

import io.reactivex.rxjava3.core.Scheduler;

public final class SyncPresenterFactoryImpl implements SyncPresenter.Factory {
    private final SyncPresenterFactory delegate;

    SyncPresenterFactoryImpl(SyncPresenterFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps the factory through InstanceFactory.a so it can be handed out as an Provider.
     */
    public static Provider of(SyncPresenterFactory delegate) {
        return InstanceFactory.create(new SyncPresenterFactoryImpl(delegate));
    }

    @Override
    public SyncPresenter create(Scheduler account, Releasable settings) {
        // Forwards both arguments unchanged; the other dependencies come from the delegate's
        // providers.
        return delegate.createPresenter(account, settings);
    }
}
