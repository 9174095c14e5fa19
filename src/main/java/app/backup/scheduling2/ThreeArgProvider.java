package app.backup.scheduling2;

import Ap.e_2;

import app.backup7.BackupController;
import app.backup6.SettingsProvider;
import backupvalidation.BackupCreationValidator;

/**
 * Builds a new BackupStarter on every get() call, each time reading all three dependencies from
 * their providers.
 */
public final class ThreeArgProvider implements e_2 {
    private final Qr.a_2 repoProvider;
    private final Qr.a_2 cacheProvider;
    private final Qr.a_2 sourceProvider;

    public ThreeArgProvider(Qr.a_2 repoProvider, Qr.a_2 cacheProvider, Qr.a_2 sourceProvider) {
        this.repoProvider = repoProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
    }

    public static ThreeArgProvider create(Qr.a_2 repoProvider, Qr.a_2 cacheProvider, Qr.a_2 sourceProvider) {
        return new ThreeArgProvider(repoProvider, cacheProvider, sourceProvider);
    }

    public static BackupStarter newInstance(BackupCreationValidator backupCreationValidator, BackupController backupController, SettingsProvider settingsProvider) {
        return new BackupStarter(backupCreationValidator, backupController, settingsProvider);
    }

    @Override
    public BackupStarter get() {
        // The providers must be passed in this order: validator, controller, then settings; the
        // casts fail on any other order.
        return newInstance((BackupCreationValidator) this.repoProvider.get(), (BackupController) this.cacheProvider.get(), (SettingsProvider) this.sourceProvider.get());
    }
}
