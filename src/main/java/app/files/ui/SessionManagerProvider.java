package app.files.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di.providers2.FavoriteChecker;
import app.service2.ServiceRequester;

import app.lock.LockManager;

/**
 * Builds a new FileStatusProvider on each get(). The three providers are passed in constructor
 * order: service requester, favorite checker and lock manager.
 */
public final class SessionManagerProvider implements Factory {

    private final Provider sourceProvider;
    private final Provider targetProvider;
    private final Provider dispatcherProvider;

    public SessionManagerProvider(Provider sourceProvider, Provider targetProvider, Provider dispatcherProvider) {
        this.sourceProvider = sourceProvider;
        this.targetProvider = targetProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SessionManagerProvider create(Provider sourceProvider, Provider targetProvider, Provider dispatcherProvider) {
        return new SessionManagerProvider(sourceProvider, targetProvider, dispatcherProvider);
    }

    public static FileStatusProvider createSessionManager(ServiceRequester serviceRequester, FavoriteChecker orders, LockManager lockManager) {
        return new FileStatusProvider(serviceRequester, orders, lockManager);
    }

    @Override
    public FileStatusProvider get() {
        return createSessionManager((ServiceRequester) this.sourceProvider.get(),
                (FavoriteChecker) this.targetProvider.get(),
                (LockManager) this.dispatcherProvider.get());
    }
}
