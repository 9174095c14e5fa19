package app.files.sync;

import Ap.e_2;

import offline.AccountStateChecker;

/**
 * Provider creating a new FileSyncFilter for each get call.
 */
public final class FileSyncFilterFactory implements e_2 {
    private final Qr.a_2 accountStateCheckerProvider;
    private final Qr.a_2 fileSyncPresenterProvider;

    public FileSyncFilterFactory(Qr.a_2 provider, Qr.a_2 provider2) {
        this.accountStateCheckerProvider = provider;
        this.fileSyncPresenterProvider = provider2;
    }

    public static FileSyncFilterFactory create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new FileSyncFilterFactory(provider, provider2);
    }

    /**
     * Direct construction: checker first, then presenter.
     */
    public static FileSyncFilter newInstance(AccountStateChecker accountStateChecker, FileSyncPresenter fileSyncPresenter) {
        return new FileSyncFilter(accountStateChecker, fileSyncPresenter);
    }

    @Override
    public FileSyncFilter get() {
        return newInstance((AccountStateChecker) this.accountStateCheckerProvider.get(), (FileSyncPresenter) this.fileSyncPresenterProvider.get());
    }
}
