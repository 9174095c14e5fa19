/*
 * Reduces backup controller states and load results into ViewState snapshots held in a
 * BehaviorSubject, and also sends errors once through a PublishSubject. After onCreate subscribes
 * to the controller's state stream, running states become per-item progress, while other states
 * rebuild the summary from the last backup list, and some finished states start a fresh load. A
 * load zips the backup list with a settings/selection Result, each fetched on the io scheduler,
 * then sorts the list, picks this device's backup and emits on the main thread. onDestroy drops
 * the long-lived subscriptions and any pending load.
 */
package backup.presenter;

import com.annimon.stream.Optional;

import settings.SyncModeHandler;
import settings.NetworkSettings;

import app.backup6.SettingsProvider;
import app.backup6.NetworkType;
import app.backup6.BackupFrequency;
import app.backup6.BackupConfig;

import android.content.Context;

import app.backup.scheduling.BackupScheduler;
import app.restore.scheduling.RestoreScheduler;

import app.backup12.LiveDataSingles;

import app.util3.Result;

import androidx.work.WorkInfo;

import backup.BackupDateComparator;

import cast.provider.ProviderSource;

import com.belnonex.evmelix.backup.general.exceptions.BackupException;
import com.belnonex.evmelix.backup.general.exceptions.DeleteBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NativeBackupSdkException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException;
import com.belnonex.evmelix.backup.general.exceptions.PreviewLoadingBackupException;

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.Backup.Services.Access.AccessServiceException;

import app.backup7.BackupAction2;
import app.backup7.BackupController;
import app.backup7.BackupFlowKt;
import app.backup7.OperationSummary;
import app.backup7.Refreshable;

import validation.BackupCreationValidator;

import availability.NetworkAvailability;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.report.Progress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.playback2.Capabilities;
import app.playback2.PlaybackState;
import app.playback2.Segment;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BackupPresenterImpl implements BackupPresenter {

    private final NetworkAvailability connectivity;
    private final BackupController backupSdk;
    private final Refreshable accessManager;
    private final BackupCreationValidator previewService;
    private final ProviderSource deviceService;
    private final NetworkSettings permissionChecker;
    private final SettingsProvider settingsRepository;
    private final BackupScheduler transferPolicy;
    private final RestoreScheduler jobScheduler;
    private final SyncModeHandler appSettings;
    /**
     * Holds the subscriptions from onCreate, deleteBackup and refresh.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts disposed, so reload and the event consumer first see no pending load; subscribeLoad
     * replaces it on each load, and its disposed flag is how the code tells whether a load is
     * still pending.
     */
    private Disposable loadSubscription = Disposable.disposed();

    public BackupPresenterImpl(NetworkSettings permissionChecker,
                               NetworkAvailability connectivity,
                               BackupController backupSdk,
                               Refreshable accessManager,
                               SettingsProvider settingsRepository,
                               BackupCreationValidator previewService,
                               ProviderSource deviceService,
                               BackupScheduler transferPolicy,
                               RestoreScheduler jobScheduler,
                               SyncModeHandler appSettings
    ) {
        this.connectivity = connectivity;
        this.backupSdk = backupSdk;
        this.accessManager = accessManager;
        this.previewService = previewService;
        this.deviceService = deviceService;
        this.permissionChecker = permissionChecker;
        this.settingsRepository = settingsRepository;
        this.transferPolicy = transferPolicy;
        this.jobScheduler = jobScheduler;
        this.appSettings = appSettings;
    }

    private BackupConfig getBackupSettings() {
        return settingsRepository.getSettings();
    }

    /**
     * Merges two views of one stream. The debounced view passes a state only after 500 ms without
     * a newer one, so bursts of progress collapse to the latest. The undebounced view passes only
     * Completed and CancellationCompleted, so the debounce cannot swallow a terminal state. A
     * terminal state can therefore arrive twice, and onCreate's distinctUntilChanged drops the
     * second only when it is equal and adjacent.
     */
    private Observable observeEvents() {
        Observable events = backupSdk.getState();
        return Observable.merge(events.debounce(500, TimeUnit.MILLISECONDS),
                events.filter(event -> isTerminalEvent((BackupController.BackupState) event)).distinctUntilChanged());
    }



    /**
     * Summarises the backup chosen by findCurrentBackup: its modification time, the byte total of
     * its five categories, and which categories have metadata. The outcome is SUCCESS only when
     * finishDate is set and FAIL otherwise. With no device id or no matching backup, the result is
     * Idle.
     */
    private app.playback2.PlaybackState buildState(List<Backup> backups) {
        app.playback2.PlaybackState backupState;
        Optional current = findCurrentBackup(backups);
        if (current.isPresent()) {
            Backup backup = (Backup) current.get();
            long dateTime = backup.modificationDate.getTime();
            long size = totalSize(backup);
            boolean album1 = backup.imagesMetaData != null;
            boolean album2 = backup.videosMetaData != null;
            boolean album3 = backup.audiosMetaData != null;
            boolean album4 = backup.contactsMetaData != null;
            boolean album5 = backup.calendarsMetaData != null;
            Capabilities albums = new Capabilities(album1, album2, album3, album4, album5);
            PlaybackState.Progress.Outcome outcome = backup.finishDate != null ? PlaybackState.Progress.Outcome.SUCCESS : PlaybackState.Progress.Outcome.FAIL;
            backupState = new PlaybackState.Progress(dateTime, size, Optional.of(albums), outcome);
        } else {
            backupState = new PlaybackState.Idle();
        }
        return backupState;
    }

    /**
     * Only restore and processing progress states carry a Progress; any other state gives empty,
     * and reduceResult turns that into an IdleState.
     */
    private Optional extractResult(BackupController.BackupState state) {
        Optional result;
        if (state instanceof BackupController.BackupState.Restore.RestoreProgress) {
            Progress progress = ((BackupController.BackupState.Restore.RestoreProgress) state).getFileStatus();
            result = Optional.of(progress);
        } else if (state instanceof BackupController.BackupState.Processing.ProcessingProgress) {
            Progress progress = ((BackupController.BackupState.Processing.ProcessingProgress) state).getFileStatus();
            result = Optional.of(progress);

        } else {
            result = Optional.empty();
        }
        return result;
    }

    /**
     * Returns the first backup in list order whose deviceID equals the provider's id, which is the
     * first match under BackupDateComparator when the caller sorted first. The result is empty
     * when the provider gives nothing or nothing matches.
     */
    private Optional findCurrentBackup(List<Backup> backups) {
        Optional deviceID = deviceService.getProvider();
        Optional selected = Optional.empty();
        if (deviceID.isPresent()) {
            for (Backup backup : backups) {
                if (backup.deviceID.equals(deviceID.get())) {
                    selected = Optional.of(backup);
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * A missing category counts as zero. Example: images at 300 bytes, contacts at 20 and the rest
     * null give 320.
     */
    private long totalSize(Backup backup) {
        long size = 0;
        size += backup.imagesMetaData != null ? backup.imagesMetaData.bytes : 0L;
        size += backup.videosMetaData != null ? backup.videosMetaData.bytes : 0L;
        size += backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0L;
        size += backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0L;
        size += backup.calendarsMetaData != null ? backup.calendarsMetaData.bytes : 0L;
        return size;
    }


    /**
     * Rebuilds the summary from the last emitted backup list without reloading it, and re-reads
     * the settings from permissionChecker on every event.
     */
    private void reduceEvent(BackupController.BackupState state) {
        ViewState viewState = this.viewStateRelay.getValue();
        // A failed processing run shows a zeroed FAIL progress wrapped in an ErrorState, and it
        // goes only to the state subject.
        if (state instanceof BackupController.BackupState.Processing.ProcessingFailed) {
            Throwable error = ((BackupController.BackupState.Processing.ProcessingFailed) state).getError();
            app.playback2.PlaybackState progress = new PlaybackState.Progress(0, 0, Optional.empty(), PlaybackState.Progress.Outcome.FAIL);
            ViewState failedState = new ViewState(progress, Optional.of(permissionChecker.getSettings()), viewState.backups, viewState.selectedBackup, viewState.currentDevice);
            this.viewStateRelay.onNext(new ErrorState(failedState, error));

        } else {
            this.viewStateRelay.onNext(new ViewState(
                    buildState(viewState.backups),
                    Optional.of(permissionChecker.getSettings()),
                    viewState.backups,
                    viewState.selectedBackup,
                    viewState.currentDevice));
        }
    }

    /**
     * Turns a running state into a Loaded state, and each of its five segments repeats the same
     * overall counts from the one Progress.
     */
    private void reduceResult(BackupController.BackupState state) {
        ViewState viewState = this.viewStateRelay.getValue();
        Optional result = extractResult(state);
        final ViewState updatedState;
        if (result.isPresent()) {
            Progress progress = (Progress) result.get();
            // The action comes from the state's summary, with a default manual trigger when the
            // summary gives none.
            PlaybackState backupState = new PlaybackState.Loaded(
                    getSettingsOrDefault(state.getSummary()),
                    new Segment(progress.overall, progress.processed, progress.overallBytes, progress.processedBytes),
                    new Segment(progress.overall, progress.processed, progress.overallBytes, progress.processedBytes),
                    new Segment(progress.overall, progress.processed, progress.overallBytes, progress.processedBytes),
                    new Segment(progress.overall, progress.processed, progress.overallBytes, progress.processedBytes),
                    new Segment(progress.overall, progress.processed, progress.overallBytes, progress.processedBytes)
            );
            updatedState = new ViewState(backupState,
                    Optional.of(permissionChecker.getSettings()),
                    viewState.backups, viewState.selectedBackup,
                    viewState.currentDevice);
            this.viewStateRelay.onNext(updatedState);
        } else {
            // A running state without Progress keeps the previous snapshot as an IdleState, which
            // isReady treats as ready.
            updatedState = new IdleState(viewState);

            this.viewStateRelay.onNext(updatedState);
        }


    }

    /**
     * These two states bypass the debounce in observeEvents.
     */
    private boolean isTerminalEvent(BackupController.BackupState event) {
        return event instanceof BackupController.BackupState.Completed ||
                event instanceof BackupController.BackupState.Cancelling.CancellationCompleted;
    }


    /**
     * Looks only at the first backup, so on a sorted list it tells whether the first backup under
     * BackupDateComparator belongs to this device; an empty list gives false.
     */
    private Boolean isCurrentDevice(List<Backup> backups) {
        Optional deviceID = deviceService.getProvider();
        return backups.size() > 0 && deviceID.isPresent() && deviceID.get().equals(backups.get(0).deviceID);
    }


    /**
     * Looks exactly two causes deep: an AccessServiceException that is the cause of the cause
     * counts, and one at any other depth does not.
     */
    private boolean isAccessError(Throwable error) {
        return error != null && error.getCause() != null && error.getCause().getCause() != null
                && (error.getCause().getCause() instanceof AccessServiceException);

    }

    private boolean isInitialEvent(BackupController.BackupState event) {
        return event instanceof BackupController.BackupState.Idle;
    }


    /**
     * While this is true, reload does not start a load.
     */
    private boolean isReady(ViewState viewState) {
        return viewState instanceof IdleState || viewState.backupState instanceof app.playback2.PlaybackState.Loaded;
    }


    /**
     * The error reaches eventRelay before the snapshot reaches the state subject.
     */
    private void emitState(ViewState state) {
        if (state instanceof ErrorState) {
            this.eventRelay.onNext((ErrorState) state);
        }
        this.viewStateRelay.onNext(state);
    }

    private void onDeviceChecked(Boolean isCurrentDevice) {
        reloadAll();
    }


    /**
     * The caught error is replaced by a DeleteBackupException over the snapshot taken before the
     * delete began, and the list is then reloaded.
     */
    private void emitDeleteError(ViewState state, Throwable x) {
        DeleteBackupException error = new DeleteBackupException();
        ErrorState errorState = new ErrorState(state, error);
        this.viewStateRelay.onNext(errorState);
        this.eventRelay.onNext(errorState);
        reloadAll();
    }




    /**
     * A failed list load still yields a value, so the zip in subscribeLoad emits and the screen
     * shows no backups.
     */
    private static List<Backup> emptyBackups(Throwable throwable) {
        return Collections.emptyList();
    }



    private void emitViewState(ViewState viewState) {
        if (viewState instanceof ErrorState) {
            this.eventRelay.onNext((ErrorState) viewState);
        }
        this.viewStateRelay.onNext(viewState);
    }


    /**
     * refresh passes its flag here, and loadByConnection reads it as the background flag.
     */
    private Observable loadBackups(boolean quiet) {
        return loadByConnection(quiet);
    }

    /**
     * refreshBackups passes on only the work updates in state ENQUEUED.
     */
    private static boolean isEnqueued(WorkInfo workInfo) {
        return workInfo.getState().equals(WorkInfo.State.ENQUEUED);
    }

    /**
     * Each enqueued update maps back to the snapshot captured when refresh began.
     */
    private static ViewState keepState(ViewState state, WorkInfo work) {
        return state;
    }

    /**
     * Emits the error snapshot and then a plain copy, so emitState sends the error to eventRelay
     * while the state subject ends on a non-error snapshot.
     */
    private static Observable errorFallback(ViewState state, Throwable error) {
        return Observable.just(new ErrorState(state, error), ViewState.copy(state));
    }



    private Observable loadByConnection(boolean background) {
        // Wi-Fi only is kept when it is the default and the flag is not set; otherwise any connection is allowed
        NetworkType networkType = permissionChecker.defaultNetwork();
        NetworkType wifi = NetworkType.WIFI;
        NetworkType connectionType = networkType != wifi || background ? NetworkType.WIFI_AND_CELLULAR : wifi;
        // The LiveData from the scheduler is adapted to Rx by LiveDataSingles.
        return LiveDataSingles.toSingle(transferPolicy.scheduleOneTimeBackup(connectionType, true));
    }

    /**
     * Runs on the io scheduler and turns any error into an empty list.
     */
    private Single loadBackupList() {
        return BackupFlowKt.startCleanup(backupSdk).subscribeOn(Schedulers.io())
                .onErrorReturn(error -> emptyBackups(error));
    }

    /**
     * Success and failure are both wrapped in a Result, so a settings error reaches buildViewState
     * as data instead of ending the zip.
     */
    private Single loadSettings() {
        return BackupFlowKt.scheduleBackup(backupSdk, getBackupSettings()).subscribeOn(Schedulers.io())
                .map(result -> Result.success(result))
                .onErrorReturn(error -> Result.failure(error));

    }

    /**
     * Sorts a copy of the list and derives the playback state and the current-device flag from it.
     * The Result's value becomes the selection, or the previous selection is kept when the value
     * is null. Any Result error turns the snapshot into an ErrorState with a mapped
     * BackupException.
     */
    private ViewState buildViewState(List<Backup> backups, Result result) {
        ArrayList<Backup> newList = new ArrayList<>(backups);
        Collections.sort(newList, new BackupDateComparator());
        PlaybackState backupState = buildState(newList);
        Optional backupSettings = Optional.of(permissionChecker.getSettings());
        Optional selectedBackup = Optional.ofNullable((Backup) result.getValue());
        Throwable error = result.getError();
        ViewState previousState = this.viewStateRelay.getValue();
        Boolean currentDevice = isCurrentDevice(newList);

        ViewState newState = new ViewState(backupState,
                backupSettings,
                newList,
                selectedBackup.isPresent() ? selectedBackup : previousState.selectedBackup, // keep selected
                currentDevice);
        return error != null ? new ErrorState(newState, toBackupException(error)) : newState;
    }

    /**
     * Order decides the result. An access error two causes deep comes first, then a
     * BackupSDKException is wrapped, and anything else becomes PreviewLoadingBackupException.
     */
    private BackupException toBackupException(Throwable error) {
        return isAccessError(error) ? new NotAllNecessaryPermissionsGrantedException() :
                (error instanceof BackupSDKException ?
                        new NativeBackupSdkException((BackupSDKException) error) :
                        new PreviewLoadingBackupException());
    }

    /**
     * Both Singles switch to the main thread before the zip, so buildViewState reads and emits the
     * subjects there. The subscription is kept in loadSubscription rather than in disposables.
     * Without connectivity nothing loads, and a no-internet error is emitted instead.
     */
    private void subscribeLoad() {
        if (connectivity.isAvailable()) {
            this.loadSubscription = loadBackupList().observeOn(AndroidSchedulers.mainThread()).zipWith(loadSettings().observeOn(AndroidSchedulers.mainThread()), (backups, settings) -> buildViewState((List<Backup>) backups, (Result) settings)).subscribe(viewState -> emitViewState((ViewState) viewState));
        } else {
            emitNoInternet();
        }
    }

    private void reloadAll() {
        subscribeLoad();
    }

    /**
     * True for an Idle state that arrives while a load is pending; the consumer then skips
     * reduceEvent, because the load will emit a full snapshot.
     */
    private boolean needsRetry(BackupController.BackupState event) {
        return !loadSubscription.isDisposed() && isInitialEvent(event);
    }

    /**
     * After any of these states a new load starts, but only when none is pending.
     */
    private boolean isTransientEvent(BackupController.BackupState event) {
        return event instanceof BackupController.BackupState.Processing.ProcessingCompleted
                || event instanceof BackupController.BackupState.Processing.ProcessingFailed
                || event instanceof BackupController.BackupState.Restore.RestoreStarted
                || event instanceof BackupController.BackupState.Restore.RestoreFailed;
    }

    private final Consumer eventConsumer = new Consumer<BackupController.BackupState>() {
        @Override
        public void accept(BackupController.BackupState event) {
            // Running events show their progress. Other events rebuild the summary, unless a load
            // already in flight makes them redundant.
            if (BackupController.BackupState.isRunningState(event)) {
                reduceResult(event);
            } else if (!needsRetry(event)) {
                reduceEvent(event);
            }
            // Checked after reducing, so the reduced snapshot goes out first and the load result
            // replaces it later.
            if (isTransientEvent(event) && loadSubscription.isDisposed()) {
                subscribeLoad();
            }
        }
    };
    /**
     * Each value of observeState, debounced by 500 ms, is sent as an error event over the current
     * snapshot, and the state subject is left unchanged.
     */
    private final Consumer errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            ViewState viewState = BackupPresenterImpl.this.viewStateRelay.getValue();
            BackupPresenterImpl.this.eventRelay.onNext(new ErrorState(viewState, throwable));
        }
    };

    /**
     * An ErrorState keeps its playback state, while any other snapshot has it rebuilt from the
     * last list; settings, list and selection stay as they were.
     */
    private void emitNoInternet() {
        ViewState viewState = this.viewStateRelay.getValue();
        PlaybackState backupState = viewState instanceof ErrorState ? viewState.backupState : buildState(viewState.backups);
        ViewState newState = new ViewState(backupState,
                viewState.settings,
                viewState.backups,
                viewState.selectedBackup,
                viewState.currentDevice);
        NoInternetAvailableBackupException error = new NoInternetAvailableBackupException();
        ErrorState errorState = new ErrorState(newState, error);
        this.viewStateRelay.onNext(errorState);
        this.eventRelay.onNext(errorState);
    }

    /**
     * With a selection, the code validates it and, once validation completes, defers scheduling a
     * one-time backup. It emits the snapshot captured at the start for each ENQUEUED update, and
     * errors go through errorFallback. Without a selection it just emits the current snapshot
     * again.
     */
    private Observable refreshBackups(boolean resume) {
        ViewState viewState = this.viewStateRelay.getValue();
        if (viewState.selectedBackup.isPresent()) {
            return previewService.validate(resume, viewState.selectedBackup.get(), getBackupSettings())
                    .andThen(Observable.defer(() -> loadBackups(resume)))
                    .filter(workInfo -> isEnqueued((WorkInfo) workInfo))
                    .map(work -> keepState(viewState, (WorkInfo) work))
                    .onErrorResumeNext(error -> errorFallback(viewState, (Throwable) error));
        }
        return Observable.just(viewState);
    }


    /**
     * Created with ViewState.empty(), so getValue() in the reducers has a snapshot from the start.
     */
    private final BehaviorSubject<ViewState> viewStateRelay = BehaviorSubject.createDefault(ViewState.empty());
    /**
     * Sends each error once to the current subscribers; a later subscriber does not receive
     * earlier errors.
     */
    private final PublishSubject<ErrorState> eventRelay = PublishSubject.create();
    private BackupAction2 getSettingsOrDefault(OperationSummary summary) {
        BackupAction2 action = OperationSummary.getOperationType(summary);
        // A null action from the summary falls back to a manual trigger with fixed BackupSettings
        // values.
        return action == null ? new BackupAction2.Trigger.Manual(new BackupSettings(false, false, false, false, false, "", true), false) : action;
    }

    @Override
    public Observable getState() {
        return viewStateRelay;
    }

    @Override
    public void deleteBackup(Backup backup) {
        ViewState viewState = this.viewStateRelay.getValue();
        // On success the list is reloaded; on failure a delete error is shown over the snapshot
        // taken before this call.
        this.disposables.add(BackupFlowKt.startBackup(backupSdk, backup).subscribe(
                isCurrentDevice -> onDeviceChecked(isCurrentDevice),
                error -> emitDeleteError(viewState, error)));
    }

    @Override
    public Observable getEvents() {
        return eventRelay;
    }

    @Override
    public void refresh(boolean resume) {
        // The subscription is kept in disposables, so onDestroy stops it.
        this.disposables.add(refreshBackups(resume).subscribe(state -> emitState((ViewState) state)));
    }

    @Override
    public void stop() {
        // The access manager is refreshed before the controller's running operation is cancelled.
        this.accessManager.refresh();
        this.backupSdk.cancel();
    }

    @Override
    public void resetSchedule(Context context) {
        ViewState viewState = this.viewStateRelay.getValue();
        // Emits only when settings are loaded and the sync-mode handler accepts NEVER. The new
        // settings copy every field and change the frequency to NEVER; otherwise nothing is
        // emitted.
        if (viewState.settings.isPresent()) {
            BackupFrequency frequency = BackupFrequency.NEVER;
            if (this.appSettings.onSyncModeChanged(frequency)) {
                BackupConfig backup = viewState.settings.get();
                BackupConfig update = new BackupConfig(
                        backup.getBackupName(),
                        backup.getIncludePhotos(),
                        backup.getIncludeVideos(),
                        backup.getIncludeAudios(),
                        backup.getIncludeContacts(),
                        backup.getIncludeCalendar(),
                        backup.getKeepDeletedFiles(),
                        frequency,
                        backup.getConnectionType(),
                        backup.getLastBackupTime());
                ViewState newState = new ViewState(
                        viewState.backupState,
                        Optional.of(update),
                        viewState.backups,
                        viewState.selectedBackup,
                        viewState.currentDevice);
                this.viewStateRelay.onNext(newState);
            }
        }
    }

    @Override
    public void cancelBackup() {
        // Cancels through the restore job scheduler, after refreshing the access manager.
        this.accessManager.refresh();
        this.jobScheduler.cancelRestore();
    }

    @Override
    public void reload() {
        // Loads only when the snapshot is not ready and no load is pending, so repeated calls do
        // not stack loads.
        if (!isReady(this.viewStateRelay.getValue()) && this.loadSubscription.isDisposed()) {
            reloadAll();
        }
    }


    @Override
    public Observable observeStatus() {
        return backupSdk.getState();
    }

    @Override
    public void onCreate() {
        // Each call adds another pair of subscriptions, so calls must pair with onDestroy. Both
        // streams are observed on the main thread, where the subjects are read and written.
        this.disposables.addAll(
                observeEvents().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(eventConsumer),
                backupSdk.observeState().debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(errorConsumer));
    }

    @Override
    public void onDestroy() {
        // clear disposes the tracked subscriptions but keeps the container usable, so onCreate can
        // subscribe again.
        this.disposables.clear();
        this.loadSubscription.dispose();
    }


}
