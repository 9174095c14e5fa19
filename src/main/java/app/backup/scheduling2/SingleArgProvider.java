/*
 * Builds a BackupPeriodCheck from the TransferState in sourceProvider. get() resolves the provider
 * on each call, while newInstance takes a TransferState the caller already holds.
 */
package app.backup.scheduling2;

import dagger.internal.Factory;

import app.backup4.TransferState;

public final class SingleArgProvider implements Factory {
    private final javax.inject.Provider sourceProvider;

    public SingleArgProvider(javax.inject.Provider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static SingleArgProvider create(javax.inject.Provider sourceProvider) {
        return new SingleArgProvider(sourceProvider);
    }

    public static BackupPeriodCheck newInstance(TransferState transferState) {
        return new BackupPeriodCheck(transferState);
    }

    @Override
    public BackupPeriodCheck get() {
        // The cast throws ClassCastException if sourceProvider yields anything other than a
        // TransferState.
        return newInstance((TransferState) this.sourceProvider.get());
    }
}
