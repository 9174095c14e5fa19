package app.backup.scheduling2;

import Ap.e_2;

import app.backup4.TransferState;

/**
 * Builds a new BackupPeriodCheck on every get() call from the current TransferState.
 */
public final class SingleArgProvider implements e_2 {
    private final Qr.a_2 sourceProvider;

    public SingleArgProvider(Qr.a_2 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SingleArgProvider create(Qr.a_2 sourceProvider) {
        return new SingleArgProvider(sourceProvider);
    }

    public static BackupPeriodCheck newInstance(TransferState transferState) {
        return new BackupPeriodCheck(transferState);
    }

    @Override
    public BackupPeriodCheck get() {
        return newInstance((TransferState) this.sourceProvider.get());
    }
}
