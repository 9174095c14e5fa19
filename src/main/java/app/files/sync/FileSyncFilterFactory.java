/*
 * Dagger factory for FileSyncFilter. get pulls an AccountStateChecker and a FileSyncPresenter from
 * the stored providers on every call and builds a new filter from them.
 */
package app.files.sync;

import javax.inject.Provider;

import dagger.internal.Factory;

import offline.AccountStateChecker;

public final class FileSyncFilterFactory implements Factory {
    private final Provider accountStateCheckerProvider;
    private final Provider fileSyncPresenterProvider;

    public FileSyncFilterFactory(Provider accountStateCheckerProvider, Provider fileSyncPresenterProvider) {
        this.accountStateCheckerProvider = accountStateCheckerProvider;
        this.fileSyncPresenterProvider = fileSyncPresenterProvider;
    }

    public static FileSyncFilterFactory create(Provider accountStateCheckerProvider, Provider fileSyncPresenterProvider) {
        return new FileSyncFilterFactory(accountStateCheckerProvider, fileSyncPresenterProvider);
    }

    public static FileSyncFilter newInstance(AccountStateChecker accountStateChecker, FileSyncPresenter fileSyncPresenter) {
        return new FileSyncFilter(accountStateChecker, fileSyncPresenter);
    }

    @Override
    public FileSyncFilter get() {
        // The raw provider values are cast here. A provider of the wrong type fails with
        // ClassCastException.
        return newInstance((AccountStateChecker) this.accountStateCheckerProvider.get(), (FileSyncPresenter) this.fileSyncPresenterProvider.get());
    }
}
