/*
 * Produces a BackupQueue by passing a BackupSdkModel, read from the single stored provider, to the
 * static WorkerDefaults.createCacheView. A null result raises NullPointerException.
 */
package app.di4;

import app.backup7.BackupQueue;
import app.backup7.BackupSdkModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValidatorFactory implements Factory {
    private final Provider provider;

    public ValidatorFactory(Provider provider) {
        this.provider = provider;
    }

    public static ValidatorFactory create(Provider provider) {
        return new ValidatorFactory(provider);
    }

    public static BackupQueue provideInstance(BackupSdkModel backupSdkModel) {
        return (BackupQueue) Preconditions.checkNotNullFromProvides(WorkerDefaults.createCacheView(backupSdkModel));
    }

    @Override
    public BackupQueue get() {
        // The provider must yield a BackupSdkModel, so a mismatched binding fails at this cast.
        return provideInstance((BackupSdkModel) this.provider.get());
    }
}
