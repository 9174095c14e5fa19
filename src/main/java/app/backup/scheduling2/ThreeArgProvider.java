/*
 * Builds a BackupStarter from three providers. repoProvider supplies the BackupCreationValidator,
 * cacheProvider the BackupController and sourceProvider the SettingsProvider. get() resolves all
 * three on each call, and newInstance takes ready-made values in the same order.
 */
package app.backup.scheduling2;

import dagger.internal.Factory;

import app.backup7.BackupController;
import app.backup6.SettingsProvider;
import validation.BackupCreationValidator;

public final class ThreeArgProvider implements Factory {
    private final javax.inject.Provider repoProvider;
    private final javax.inject.Provider cacheProvider;
    private final javax.inject.Provider sourceProvider;

    public ThreeArgProvider(javax.inject.Provider repoProvider, javax.inject.Provider cacheProvider, javax.inject.Provider sourceProvider) {
        this.repoProvider = repoProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
    }

    public static ThreeArgProvider create(javax.inject.Provider repoProvider, javax.inject.Provider cacheProvider, javax.inject.Provider sourceProvider) {
        return new ThreeArgProvider(repoProvider, cacheProvider, sourceProvider);
    }

    public static BackupStarter newInstance(BackupCreationValidator backupCreationValidator, BackupController backupController, SettingsProvider settingsProvider) {
        return new BackupStarter(backupCreationValidator, backupController, settingsProvider);
    }

    @Override
    public BackupStarter get() {
        // The casts must follow newInstance's parameter order. Providers swapped at create time
        // show up only here, as a ClassCastException.
        return newInstance((BackupCreationValidator) this.repoProvider.get(), (BackupController) this.cacheProvider.get(), (SettingsProvider) this.sourceProvider.get());
    }
}
