package sync;

import jobs.SyncMigrationJob;

import api.ApiClientWrapper;
import app.cache.file.ItemScanner;
import app.lifecycle2.Releasable;
import app.remote.api.ServiceLocator;
import app.upload3.UploadPathResolver;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import telrador.MigrationController;

import qq.y_2;

import ui.ResultPresenter;

/**
 * Each field supplies a dependency by position, not by its name. account supplies the
 * MigrationController and settings supplies the ApiClientWrapper. transferFactory supplies the
 * ServiceLocator, repositoryFactory the ItemScanner, and schedulerFactory the SyncMigrationJob.
 */
public final class SyncPresenterFactory {
    private final Qr.a_2 account;
    private final Qr.a_2 settings;
    private final Qr.a_2 transferFactory;
    private final Qr.a_2 repositoryFactory;
    private final Qr.a_2 schedulerFactory;
    private final Qr.a_2 sessionFactory;
    private final Qr.a_2 runnerFactory;
    private final Qr.a_2 preferencesFactory;

    public SyncPresenterFactory(Qr.a_2 account, Qr.a_2 settings,
                                Qr.a_2 transferFactory, Qr.a_2 repositoryFactory,
                                Qr.a_2 schedulerFactory, Qr.a_2 sessionFactory,
                                Qr.a_2 runnerFactory, Qr.a_2 preferencesFactory) {
        this.account = account;
        this.settings = settings;
        this.transferFactory = transferFactory;
        this.repositoryFactory = repositoryFactory;
        this.schedulerFactory = schedulerFactory;
        this.sessionFactory = sessionFactory;
        this.runnerFactory = runnerFactory;
        this.preferencesFactory = preferencesFactory;
    }

    public static SyncPresenterFactory of(Qr.a_2 account, Qr.a_2 settings,
                                          Qr.a_2 transferFactory, Qr.a_2 repositoryFactory,
                                          Qr.a_2 schedulerFactory,
                                          Qr.a_2 sessionFactory, Qr.a_2 runnerFactory,
                                          Qr.a_2 preferencesFactory) {
        return new SyncPresenterFactory(account, settings, transferFactory, repositoryFactory,
                schedulerFactory, sessionFactory, runnerFactory, preferencesFactory);
    }

    public static SyncPresenter create(y_2 account, Releasable settings,
                                       MigrationController transfer, ApiClientWrapper repository,
                                       ServiceLocator scheduler, ItemScanner fileLoader, SyncMigrationJob folder,
                                       UploadPathResolver session, ResultPresenter runner,
                                       PreferenceSettingsManager preferences) {
        return new SyncPresenter(account, settings, transfer, repository, scheduler, fileLoader,
                folder, session, runner, preferences);
    }

    /**
     * The account and settings arguments come from the caller. All other dependencies are fetched
     * fresh from the suppliers on every call, in constructor order, so changing a supplier's
     * position changes the type it must provide.
     */
    public SyncPresenter createPresenter(y_2 account, Releasable settings) {
        return create(
                account,
                settings,
                (MigrationController) this.account.get(),
                (ApiClientWrapper) this.settings.get(),
                (ServiceLocator) this.transferFactory.get(),
                (ItemScanner) this.repositoryFactory.get(),
                (SyncMigrationJob) this.schedulerFactory.get(),
                (UploadPathResolver) this.sessionFactory.get(),
                (ResultPresenter) this.runnerFactory.get(),
                (PreferenceSettingsManager) this.preferencesFactory.get()
        );
    }
}
