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

    public SessionManagerProvider(Provider provider, Provider provider2, Provider provider3) {
        this.sourceProvider = provider;
        this.targetProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static SessionManagerProvider create(Provider provider, Provider provider2, Provider provider3) {
        return new SessionManagerProvider(provider, provider2, provider3);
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
