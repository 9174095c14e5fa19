/*
 * Builds SyncPresenter instances. The caller passes the Scheduler and Releasable, and the other
 * eight dependencies are fetched from stored providers on every createPresenter call, so nothing
 * is cached. The providers are used by position: each one feeds the constructor argument in its
 * slot, and its field name does not say what it supplies. The static create mirrors
 * SyncPresenter's constructor, for callers holding every dependency directly.
 */
package sync;

import jobs.SyncMigrationJob;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.cache.file.ItemScanner;
import app.lifecycle2.Releasable;
import app.remote.api.ServiceLocator;
import app.upload3.UploadPathResolver;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import telrador.MigrationController;

import io.reactivex.rxjava3.core.Scheduler;

import ui.ResultPresenter;

public final class SyncPresenterFactory {
    /**
     * Supplies the MigrationController, cast in createPresenter.
     */
    private final javax.inject.Provider account;
    /**
     * Supplies the ApiClientWrapper.
     */
    private final javax.inject.Provider settings;
    /**
     * Supplies the ServiceLocator.
     */
    private final javax.inject.Provider transferFactory;
    /**
     * Supplies the ItemScanner.
     */
    private final javax.inject.Provider repositoryFactory;
    /**
     * Supplies the SyncMigrationJob.
     */
    private final javax.inject.Provider schedulerFactory;
    /**
     * Supplies the UploadPathResolver.
     */
    private final javax.inject.Provider sessionFactory;
    /**
     * Supplies the ResultPresenter.
     */
    private final javax.inject.Provider runnerFactory;
    /**
     * Supplies the PreferenceSettingsManager.
     */
    private final javax.inject.Provider preferencesFactory;

    public SyncPresenterFactory(javax.inject.Provider account, javax.inject.Provider settings,
                                javax.inject.Provider transferFactory, javax.inject.Provider repositoryFactory,
                                javax.inject.Provider schedulerFactory, javax.inject.Provider sessionFactory,
                                javax.inject.Provider runnerFactory, javax.inject.Provider preferencesFactory) {
        this.account = account;
        this.settings = settings;
        this.transferFactory = transferFactory;
        this.repositoryFactory = repositoryFactory;
        this.schedulerFactory = schedulerFactory;
        this.sessionFactory = sessionFactory;
        this.runnerFactory = runnerFactory;
        this.preferencesFactory = preferencesFactory;
    }

    public static SyncPresenterFactory of(javax.inject.Provider account, javax.inject.Provider settings,
                                          javax.inject.Provider transferFactory, javax.inject.Provider repositoryFactory,
                                          javax.inject.Provider schedulerFactory,
                                          javax.inject.Provider sessionFactory, javax.inject.Provider runnerFactory,
                                          javax.inject.Provider preferencesFactory) {
        return new SyncPresenterFactory(account, settings, transferFactory, repositoryFactory,
                schedulerFactory, sessionFactory, runnerFactory, preferencesFactory);
    }

    /**
     * The parameter order must match SyncPresenter's constructor exactly, since the fields are
     * assigned by position.
     */
    public static SyncPresenter create(Scheduler account, Releasable settings,
                                       MigrationController transfer, ApiClientWrapper repository,
                                       ServiceLocator scheduler, ItemScanner fileLoader, SyncMigrationJob folder,
                                       UploadPathResolver session, ResultPresenter runner,
                                       PreferenceSettingsManager preferences) {
        return new SyncPresenter(account, settings, transfer, repository, scheduler, fileLoader,
                folder, session, runner, preferences);
    }

    /**
     * The parameters account and settings shadow the provider fields of the same names. Inside,
     * the bare names are the caller's Scheduler and Releasable, while this.account and
     * this.settings are providers.
     */
    public SyncPresenter createPresenter(Scheduler account, Releasable settings) {
        // Each provider's get() is called once per presenter, in the constructor's argument order.
        // A provider returning the wrong type fails with a ClassCastException at its cast.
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
