/*
 * Runs a migration of the upload folder. It lists the upload root through a directory gateway and
 * scans each returned FileInfo2 with ItemScanner. When a scan reports true, it queues the
 * SyncMigrationJob on the MigrationController and starts it. A false scan, or a gateway error that
 * ErrorMatcher matches, marks the camera-upload structure as migrated and releases the Releasable.
 * start() only hands the pipeline to ResultPresenter. The stream subscribes on the injected
 * Scheduler.
 */
package sync;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.cache.file.ItemScanner;
import app.directory2.DirectoryGatewayProviderImpl;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import app.upload3.UploadPathResolver;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import telrador.MigrationController;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import session.Result;

import ui.ResultPresenter;

import jobs.SyncMigrationJob;

import errors.ErrorMatcher;

public class SyncPresenter {
    /**
     * Passed to subscribeOn, so the gateway listing is subscribed on this Scheduler.
     */
    private final Scheduler account;
    /**
     * Released by finishSync and by SyncListener on job progress.
     */
    private final Releasable settings;
    private final MigrationController transfer;
    private final ApiClientWrapper repository;
    private final ServiceLocator scheduler;
    private final ItemScanner fileLoader;
    private final SyncMigrationJob folder;
    private final UploadPathResolver session;
    private final ResultPresenter runner;
    private final PreferenceSettingsManager preferences;

    SyncPresenter(Scheduler account, Releasable settings, MigrationController transfer,
                  ApiClientWrapper repository, ServiceLocator scheduler,
                  ItemScanner fileLoader, SyncMigrationJob folder,
                  UploadPathResolver session, ResultPresenter runner,
                  PreferenceSettingsManager preferences) {
        this.account = account;
        this.settings = settings;
        this.transfer = transfer;
        this.repository = repository;
        this.scheduler = scheduler;
        this.fileLoader = fileLoader;
        this.folder = folder;
        this.session = session;
        this.runner = runner;
        this.preferences = preferences;
    }

    static Releasable getSettings(SyncPresenter presenter) {
        return presenter.settings;
    }

    public void start() {
        // runPipeline runs only when the runner invokes it.
        runner.load(this::runPipeline, false);
    }

    private void runPipeline() {
        // A new gateway is built on each run. doOnNext sees every Result, errors included, before
        // filter drops those with no value. flatMapSingle scans entries as they arrive, so
        // onSyncChanged runs once per completed scan, in completion order.
        new DirectoryGatewayProviderImpl(repository, scheduler)
                .createUnsortedGateway(session.getUploadRoot())
                .produce()
                .doOnNext(this::handleResult)
                .filter(SyncPresenter::hasPayload)
                .map(result -> (FileInfo2) result.getValue())
                .flatMapSingle(this::loadFiles)
                .subscribeOn(account)
                .subscribe(this::onSyncChanged, this::onError);
    }

    private void handleResult(Result result) {
        if (result.getError() != null) {
            // A matched error counts as the migration being finished. Other errors are only
            // logged. Both arrive as ordinary items, so the stream goes on.
            if (new ErrorMatcher().matches(result.getError())) {
                finishSync();
            } else {
                Log2.errorWithException(getClass().getSimpleName(), result.getError());
            }
        }
    }

    private static boolean hasPayload(Result token) {
        // Results carrying only an error have a null value and are dropped here.
        return token.getValue() != null;
    }

    private Single<Boolean> loadFiles(FileInfo2 target) {
        return fileLoader.scan(target);
    }

    private void onSyncChanged(Boolean registered) {
        // True queues the job, registers the listener before start(), then starts the controller.
        if (registered) {
            transfer.addJobs(folder);
            transfer.addListener(new SyncListener(this));
            transfer.start();
        } else {
            finishSync();
        }
    }

    private void onError(Throwable throwable) {
        // A stream error ends the subscription and is only logged; the Releasable is not released
        // here.
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private void finishSync() {
        // The migrated flag is set before the Releasable is released.
        preferences.setCameraUploadStructureMigrated();
        settings.release();
    }

    /**
     * Creation path where the caller supplies the Scheduler and Releasable;
     * SyncPresenterFactoryImpl implements it.
     */
    public interface Factory {
        SyncPresenter create(Scheduler account, Releasable settings);
    }
}
