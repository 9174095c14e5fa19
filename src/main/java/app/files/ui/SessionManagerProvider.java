/*
 * Factory that builds a new FileStatusProvider on each get from three providers.
 * filesLoadingModelProvider supplies the ServiceRequester,
 * favoriteFileDownloadingPredicateProvider the FavoriteChecker, and lockManagerProvider the
 * LockManager.
 */
package app.files.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di.providers2.FavoriteChecker;
import app.service2.ServiceRequester;

import app.lock.LockManager;

public final class SessionManagerProvider implements Factory {

    private final Provider filesLoadingModelProvider;
    private final Provider favoriteFileDownloadingPredicateProvider;
    private final Provider lockManagerProvider;

    public SessionManagerProvider(Provider filesLoadingModelProvider, Provider favoriteFileDownloadingPredicateProvider, Provider lockManagerProvider) {
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.favoriteFileDownloadingPredicateProvider = favoriteFileDownloadingPredicateProvider;
        this.lockManagerProvider = lockManagerProvider;
    }

    /**
     * Static shortcut that takes the three providers in the same order as the constructor.
     */
    public static SessionManagerProvider create(Provider filesLoadingModelProvider, Provider favoriteFileDownloadingPredicateProvider, Provider lockManagerProvider) {
        return new SessionManagerProvider(filesLoadingModelProvider, favoriteFileDownloadingPredicateProvider, lockManagerProvider);
    }

    public static FileStatusProvider createSessionManager(ServiceRequester serviceRequester, FavoriteChecker orders, LockManager lockManager) {
        return new FileStatusProvider(serviceRequester, orders, lockManager);
    }

    @Override
    public FileStatusProvider get() {
        // Each provider is called once per get and its value cast. A provider yielding another
        // type throws ClassCastException here.
        return createSessionManager((ServiceRequester) this.filesLoadingModelProvider.get(),
                (FavoriteChecker) this.favoriteFileDownloadingPredicateProvider.get(),
                (LockManager) this.lockManagerProvider.get());
    }
}
