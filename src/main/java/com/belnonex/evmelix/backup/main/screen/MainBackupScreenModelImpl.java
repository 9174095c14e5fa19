/*
 * Keeps the state of the main backup screen and pushes it to the UI through two streams. A
 * BehaviorSubject holds the latest State, which every update is built from. A PublishSubject
 * carries errors, and most errors are also pushed as the state itself. onStart wires every
 * pipeline: sampled SDK progress and error streams, the reload chain, and the create-backup chain.
 * Reload runs reloadBackups, then a network check, then a loading state, the backup list, a 50 ms
 * delay and the preview. onStop clears them, so intents sent before onStart or after onStop reach
 * no subscriber and are lost.
 */
package com.belnonex.evmelix.backup.main.screen;

import android.content.Context;

import com.annimon.stream.Optional;
import com.syvera.automatic_backup.AutomaticBackupSettingsProvider;
import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.backup_settings.ConnectionType;
import com.syvera.general.BackupByModificationDateSortComparator;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelExtensionsKt;
import com.syvera.general.backup_sdk_model.BackupSdkModelQueue;
import com.syvera.general.backup_sdk_model.OperationType;
import com.syvera.general.backup_sdk_model.SummaryBundle;
import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.belnonex.evmelix.backup.general.exceptions.BackupException;
import com.belnonex.evmelix.backup.general.exceptions.DeleteBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NativeBackupSdkException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException;
import com.belnonex.evmelix.backup.general.exceptions.PreviewLoadingBackupException;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.syvera.general_settings_model.pojo.BackupStatus;
import com.syvera.general_settings_model.pojo.ContentTypes;
import com.syvera.general_settings_model.pojo.ProgressItem;
import com.syvera.utils.Availability;
import com.belnonex.evmelix.core.logger.Logger;

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Services.Access.AccessServiceException;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainBackupScreenModelImpl implements MainBackupScreenModel {
    private final Availability networkAvailability;
    private final BackupSdkModel backupSdkModel;
    /**
     * Latest screen state. Each new State copies fields from getValue(), and new observers get
     * this value replayed at once.
     */
    private final BehaviorSubject<MainBackupScreenModel.State> state;
    /**
     * Only current subscribers get these errors. SDK errors arrive here only, while other errors
     * are also emitted as the state itself.
     */
    private final PublishSubject<MainBackupScreenModel.ErrorState> errorState;
    /**
     * Fed by reloadBackups. It is observed on the io scheduler, so the network check and reload
     * start off the caller's thread.
     */
    private final PublishSubject<Object> shouldReloadAvailableBackupsAndPreview = PublishSubject.create();
    private final BackupSdkModelQueue backupSdkModelQueue;
    private final BackupCreationValidator backupCreationValidator;
    private final DeviceUidProvider deviceUidProvider;
    private final AutomaticBackupSettingsProvider automaticBackupSettingsProvider;
    private final BackupSettingsProvider backupSettingsProvider;
    private final AutomaticBackupToggle automaticBackupToggle;
    /**
     * Carries whether mobile internet may be used for the backup that createBackup asks for.
     */
    private final PublishSubject<Boolean> createBackup = PublishSubject.create();
    /**
     * Emitted only after the network check has passed. It starts the chain that loads the list and
     * then the preview.
     */
    private final PublishSubject<Object> reloadIntent = PublishSubject.create();
    /**
     * Filled in onStart and emptied in onStop with clear(), which leaves it usable for the next
     * onStart.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    private final Logger logger;


    public MainBackupScreenModelImpl(State initState, AutomaticBackupSettingsProvider automaticBackupSettingsProvider, Availability networkAvailability, BackupSdkModel backupSdkModel, BackupSdkModelQueue backupSdkModelQueue,
            BackupSettingsProvider backupSettingsProvider, BackupCreationValidator backupCreationValidator, DeviceUidProvider deviceUidProvider, AutomaticBackupToggle automaticBackupToggle, Logger logger) {
        // The BehaviorSubject needs a starting value, because most code here calls getValue() and
        // uses the result without a null check.
        state = BehaviorSubject.createDefault(initState);
        errorState = PublishSubject.create();

        this.networkAvailability = networkAvailability;
        this.backupSdkModel = backupSdkModel;
        this.backupSdkModelQueue = backupSdkModelQueue;
        this.backupCreationValidator = backupCreationValidator;
        this.deviceUidProvider = deviceUidProvider;
        this.automaticBackupSettingsProvider = automaticBackupSettingsProvider;
        this.backupSettingsProvider = backupSettingsProvider;
        this.automaticBackupToggle = automaticBackupToggle;
        this.logger = logger;

    }

    @Override
    public Observable<State> stateObservable() {
        return state;
    }

    @Override
    public Observable<ErrorState> errorObservable() {
        return errorState;
    }

    @Override
    public Flowable<BackupSdkModel.State> backupSdkStateFlowable() {
        return backupSdkModel.getStateFlowable();
    }

    @Override
    public void cancelCurrentProcessOperation() {
        // Both the pending queued SDK operations and the running one are dropped.
        backupSdkModelQueue.clearQueue();
        backupSdkModel.cancel();
    }

    @Override
    public void removeBackupPlan(Context context) {
        State currentState = state.getValue();

        // The toggle runs only when settings are present, because && short-circuits. State changes
        // only if the toggle returns true; otherwise nothing is emitted.
        if (currentState.backupSettings.isPresent() && automaticBackupToggle.changeAutomaticBackupServiceState(BackupPeriod.NEVER)) {
            BackupSettings backupSettings = currentState.backupSettings.get();
            // Copies every field unchanged except the period, which becomes NEVER.
            BackupSettings newBackupSettings = new BackupSettings(backupSettings.getBackupName(), backupSettings.getIncludePhotos(), backupSettings.getIncludeVideos(), backupSettings.getIncludeAudios(),
                    backupSettings.getIncludeContacts(), backupSettings.getIncludeCalendar(), backupSettings.getKeepDeletedFiles(), BackupPeriod.NEVER, backupSettings.getConnectionType(),
                    backupSettings.getLastBackupTime());

            state.onNext(new State(currentState.backupStatus, Optional.of(newBackupSettings), currentState.backups, currentState.backupPreview, currentState.lastBackupWasFromAnotherDevice));
        }
    }

    @Override
    public void onStart() {
        // sample(500 ms) passes on only the newest item of each 500 ms window. Progress ticks in
        // between are dropped, and a terminal state is seen only if it is the last item in its
        // window. In the reload chain, each switchMap drops the work of an earlier intent when a
        // new one arrives. The delay runs on RxJava's computation scheduler by default.
        compositeSubscription.addAll(
                backupSdkModel.getStateFlowable()
                        .sample(500, TimeUnit.MILLISECONDS)
                        .subscribe(handleBackupSdkModelState),
                backupSdkModel.getErrorFlowable()
                        .sample(500, TimeUnit.MILLISECONDS) //todo would be useful to investigate error logic
                        .subscribe(handleBackupSdkModelErrorState),
                reloadIntent
                        .doOnNext(o -> state.onNext(new LoadingState(state.getValue())))
                        .switchMap(o -> loadAvailableBackups())
                        .delay(50, TimeUnit.MILLISECONDS)
                        .switchMap(this::loadBackupPreview)
                        .subscribeOn(Schedulers.io())
                        .subscribe(state -> {
                            // The lambda parameter hides the field, hence this.state below. A
                            // preview failure goes to the error stream and is also kept as the
                            // screen state.
                            if (state instanceof ErrorState) {
                                errorState.onNext((ErrorState) state);
                            }

                            this.state.onNext(state);
                        }),
                shouldReloadAvailableBackupsAndPreview
                        .observeOn(Schedulers.io())
                        .subscribe(o -> reloadAndUpdateState(), logger::printStackTrace),
                createBackup
                        .switchMap(canUseMobileInternetForCreatingBackup -> {
                            // Snapshot taken when the intent arrives. Both the success and the
                            // error branch report against this state, not a later one.
                            final State currentState = state.getValue();

                            // Without a preview there is nothing to validate, so no backup starts
                            // and the snapshot is re-emitted unchanged.
                            if (currentState.backupPreview.isPresent()) {
                                // Settings are read from the provider twice, once for validation
                                // and again inside map. The backup uses whatever the provider
                                // returns at that moment.
                                return backupCreationValidator
                                        .backupCanBeCreated(canUseMobileInternetForCreatingBackup, currentState.backupPreview.get(), createBackupPreviewSettings())
                                        .subscribeOn(Schedulers.io())
                                        .map(o -> {
                                            final BackupSettings backupSettings = createBackupPreviewSettings();
                                            final ConnectionType connectionType = automaticBackupSettingsProvider.getConnectionType();

                                            // The Manual flag is true only when the configured
                                            // type is WIFI and the caller did not allow mobile.
                                            // For example, WIFI with false gives true, WIFI with
                                            // true gives false, and any other type gives false.
                                            backupSdkModel.startBackup(
                                                    backupSettings,
                                                    new OperationType.Backup.Manual(
                                                            backupSettings,
                                                            connectionType == ConnectionType.WIFI && !canUseMobileInternetForCreatingBackup
                                                    )
                                            );

                                            return currentState;
                                        })
                                        .onErrorResumeNext(
                                                (Throwable throwable) -> Observable.just(new ErrorState(currentState, throwable), State.copy(currentState))
                                        );
                            } else {
                                return Observable.just(currentState);
                            }
                        })
                        .subscribe(stateOrErrorState -> {
                            // Same handling as the reload chain: errors go to both streams, and
                            // everything else goes to the state only.
                            if (stateOrErrorState instanceof ErrorState) {
                                errorState.onNext((ErrorState) stateOrErrorState);
                            }

                            state.onNext(stateOrErrorState);
                        })
        );
    }

    @Override
    public void onStop() {
        // Subjects survive this call. The BehaviorSubject keeps its last state for the next
        // onStart.
        backupSdkModelQueue.clearQueue();
        compositeSubscription.clear();
    }

    @Override
    public void deleteBackup(Backup backupToDelete) {
        // Taken before the LoadingState, so a failed delete reports against the state the user saw
        // before.
        State currentState = state.getValue();
        state.onNext(new LoadingState(state.getValue()));

        // This subscription is not added to compositeSubscription, so onStop does not cancel it.
        // Success and failure both end in a reload. On failure the SDK throwable is replaced by a
        // DeleteBackupException.
        BackupSdkModelExtensionsKt.deleteBackup(backupSdkModel, backupToDelete).subscribe(o -> reloadBackups(), throwable -> {
            ErrorState errorState1 = new ErrorState(currentState, new DeleteBackupException());

            state.onNext(errorState1);
            errorState.onNext(errorState1);
            reloadBackups();
        });
    }


    @Override
    public void reloadBackups() {
        // A fresh Object per call. It has effect only while onStart's subscriptions are active.
        shouldReloadAvailableBackupsAndPreview.onNext(new Object());
    }

    @Override
    public void createBackup(boolean allowWifiAndCellular) {
        createBackup.onNext(allowWifiAndCellular);
    }

    /**
     * When offline, the list and preview are not loaded at all. A failed summary built from cached
     * backups is shown instead.
     */
    private void reloadAndUpdateState() {
        if (networkAvailability.available()) {
            reloadIntent.onNext(new Object());
        } else {
            updateStateWithNoInternetConnection();
        }
    }

    /**
     * Processing states carry a FileStatus and become a Loading status. The same FileStatus fills
     * all five ProgressItems, and the settings are re-read from the automatic provider on every
     * tick. Of the other states, only the four terminal ones in shouldReloadAndUpdateState cause
     * any change, and the rest are ignored.
     */
    private final Consumer<BackupSdkModel.State> handleBackupSdkModelState = stateBundle -> {
        final State oldState = MainBackupScreenModelImpl.this.state.getValue();

        //each 500 millisecond new state coming with progress percent
        Optional<FileStatus> fileStatus = getFileStatus(stateBundle);
        if (fileStatus.isPresent()) {
            FileStatus status = fileStatus.get();
            // new state indicate concrete processed value
            MainBackupScreenModelImpl.this.state.onNext(new State(
                            new BackupStatus.Loading(
                                    transformSummaryBundleToOperationType(stateBundle.getSummary()),
                                    new ProgressItem(status.overall, status.processed, status.overallBytes, status.processedBytes),
                                    new ProgressItem(status.overall, status.processed, status.overallBytes, status.processedBytes),
                                    new ProgressItem(status.overall, status.processed, status.overallBytes, status.processedBytes),
                                    new ProgressItem(status.overall, status.processed, status.overallBytes, status.processedBytes),
                                    new ProgressItem(status.overall, status.processed, status.overallBytes, status.processedBytes)
                            ),
                            Optional.of(MainBackupScreenModelImpl.this.automaticBackupSettingsProvider.getBackupSettings()),
                            oldState.backups,
                            oldState.backupPreview,
                            oldState.lastBackupWasFromAnotherDevice
                    )
            );
        } else {
            //new state indicate ending of operation
            if (shouldReloadAndUpdateState(stateBundle)) {
                // Shows a summary from the backups already held, so the screen leaves Loading
                // before the network reload finishes.
                MainBackupScreenModelImpl.this.state.onNext(new State(
                                getDeviceBackupStatus(oldState.backups),
                                Optional.of(MainBackupScreenModelImpl.this.automaticBackupSettingsProvider.getBackupSettings()),
                                oldState.backups,
                                oldState.backupPreview,
                                oldState.lastBackupWasFromAnotherDevice
                        )
                );
                // Fetches the new list so the finished or failed operation shows up. When offline,
                // this ends in the no-internet error state instead.
                reloadAndUpdateState();
            }
        }
    };

    /**
     * Touches only the error stream. The ErrorState wraps the state current when the error
     * arrives, and the screen state is left as it is.
     */
    private final Consumer<Throwable> handleBackupSdkModelErrorState = sdkError -> MainBackupScreenModelImpl.this.errorState.onNext(new ErrorState(MainBackupScreenModelImpl.this.state.getValue(), sdkError));

    /**
     * The list is copied before sorting, so the SDK's list is not changed. Later lookups take the
     * first element of this order as "last". The result is wrapped in LoadingState because the
     * preview is still to come. An empty list skips sorting and returns a plain state with status
     * None.
     */
    private State mapBackupsToState(List<Backup> rawBackups) {
        if (!rawBackups.isEmpty()) {
            final List<Backup> backups = new ArrayList<>(rawBackups);

            Collections.sort(backups, new BackupByModificationDateSortComparator());

            final State currentState = state.getValue();

            return new LoadingState(
                    new State(getDeviceBackupStatus(backups),
                            Optional.of(automaticBackupSettingsProvider.getBackupSettings()),
                            backups,
                            currentState.backupPreview,
                            currentState.lastBackupWasFromAnotherDevice
                    )
            );
        } else {
            return createEmptyBackupSettingsState();
        }
    }

    /**
     * Summary of the first backup from this device in list order. A null finishDate marks it FAIL.
     * Content flags reflect whether metadata is present, not its size: images and contacts
     * metadata alone give ContentTypes(true, false, false, true, false). Without a matching backup
     * the status is None.
     */
    private BackupStatus getDeviceBackupStatus(List<Backup> backups) {
        final Optional<Backup> optionalLastBackupFromCurrentDevice = getLastBackupFromCurrentDevice(backups);
        BackupStatus backupStatus;

        if (optionalLastBackupFromCurrentDevice.isPresent()) {
            Backup backup = optionalLastBackupFromCurrentDevice.get();
            long startTime = backup.modificationDate.getTime();
            long totalSize = getTotalSize(backup);
            boolean isImages = backup.imagesMetaData != null;
            boolean isVideos = backup.videosMetaData != null;
            boolean isAudios = backup.audiosMetaData != null;
            boolean isContacts = backup.contactsMetaData != null;
            boolean isCalendars = backup.calendarsMetaData != null;
            ContentTypes contentTypes = new ContentTypes(isImages, isVideos, isAudios, isContacts, isCalendars);

            BackupStatus.Summary.Status status = backup.finishDate != null ? BackupStatus.Summary.Status.SUCCESS : BackupStatus.Summary.Status.FAIL;

            backupStatus = new BackupStatus.Summary(startTime, totalSize, contentTypes, status);
        } else {
            backupStatus = new BackupStatus.None();
        }

        return backupStatus;

    }

    /**
     * Returns the first element whose deviceID matches, so the list order decides which backup
     * counts. If the device UID is absent, the result is always empty.
     */
    private Optional<Backup> getLastBackupFromCurrentDevice(List<Backup> backups) {
        final Optional<String> maybeDeviceUid = deviceUidProvider.getDeviceUID();
        Optional<Backup> optionalLastBackupFromCurrentDevice = Optional.empty();
        if (maybeDeviceUid.isPresent()) {
            for (Backup backup : backups) {
                if (backup.deviceID.equals(maybeDeviceUid.get())) {
                    optionalLastBackupFromCurrentDevice = Optional.of(backup);
                    break;
                }
            }
        }
        return optionalLastBackupFromCurrentDevice;
    }

    /**
     * Adds the bytes of each metadata block that is present. For example, images 1000 and contacts
     * 20 with the rest null gives 1020, and no metadata gives 0.
     */
    private long getTotalSize(Backup backup) {
        long totalSize = 0;
        totalSize += backup.imagesMetaData != null ? backup.imagesMetaData.bytes : 0;
        totalSize += backup.videosMetaData != null ? backup.videosMetaData.bytes : 0;
        totalSize += backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0;
        totalSize += backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0;
        totalSize += backup.calendarsMetaData != null ? backup.calendarsMetaData.bytes : 0;
        return totalSize;
    }

    /**
     * Clears the backup list and the preview, keeps the device flag, and re-reads settings from
     * the automatic provider.
     */
    private State createEmptyBackupSettingsState() {
        return new State(new BackupStatus.None(), Optional.of(automaticBackupSettingsProvider.getBackupSettings()), Collections.emptyList(), Optional.empty(), state.getValue().lastBackupWasFromAnotherDevice);
    }

    /**
     * Uses the first cached backup whatever device made it, timed by startDate rather than
     * modificationDate. The status is always FAIL. With no cached backups the summary has time 0,
     * size 0 and all content flags false. The result goes to both streams.
     */
    private void updateStateWithNoInternetConnection() {
        State currentState = state.getValue();

        Backup lastBackup = !currentState.backups.isEmpty() ? currentState.backups.get(0) : null;
        long startTime = lastBackup != null ? lastBackup.startDate.getTime() : 0;
        long totalSize = lastBackup != null ? getTotalSize(lastBackup) : 0;

        boolean isImages = lastBackup != null && lastBackup.imagesMetaData != null;
        boolean isVideos = lastBackup != null && lastBackup.videosMetaData != null;
        boolean isAudios = lastBackup != null && lastBackup.audiosMetaData != null;
        boolean isContacts = lastBackup != null && lastBackup.contactsMetaData != null;
        boolean isCalendars = lastBackup != null && lastBackup.calendarsMetaData != null;

        ContentTypes contentTypes = new ContentTypes(isImages, isVideos, isAudios, isContacts, isCalendars);

        BackupStatus.Summary.Status status = BackupStatus.Summary.Status.FAIL;

        final State newState = new State(
                new BackupStatus.Summary(startTime, totalSize, contentTypes, status),
                currentState.backupSettings,
                currentState.backups,
                currentState.backupPreview,
                currentState.lastBackupWasFromAnotherDevice);

        final ErrorState noInternetAvailableBackupExceptionState = new ErrorState(newState, new NoInternetAvailableBackupException());

        state.onNext(noInternetAvailableBackupExceptionState);
        errorState.onNext(noInternetAvailableBackupExceptionState);
    }

    /**
     * Listing errors become the empty state instead of an error. The chain therefore goes on to
     * load the preview rather than ending.
     */
    private Observable<MainBackupScreenModel.State> loadAvailableBackups() {
        return BackupSdkModelExtensionsKt.getAvailableBackups(backupSdkModel)
                .map(rawBackups -> mapBackupsToState(rawBackups))
                .onErrorReturn(throwable -> createEmptyBackupSettingsState()).toObservable();
    }

    /**
     * Uses the settings from backupSettingsProvider. On success, a plain State replaces any
     * LoadingState wrapper, which ends loading. The device flag gets isCurrentDeviceBackup, which
     * is true when the first backup is from this device. On failure, the incoming state is wrapped
     * with a mapped BackupException.
     */
    private Observable<State> loadBackupPreview(MainBackupScreenModel.State currentState) {
        return BackupSdkModelExtensionsKt.getBackupPreview(backupSdkModel, createBackupPreviewSettings())
                .map(backupPreview -> new State(currentState.backupStatus, currentState.backupSettings, currentState.backups, Optional.of(backupPreview), currentState.lastBackupWasFromAnotherDevice))
                .toObservable()
                .map(loadedStateWithPreview -> new State(loadedStateWithPreview.backupStatus, loadedStateWithPreview.backupSettings, loadedStateWithPreview.backups, loadedStateWithPreview.backupPreview, isCurrentDeviceBackup(loadedStateWithPreview)))
                .onErrorReturn(throwable -> new ErrorState(currentState, mapLoadBackupPreviewError(throwable)));
    }

    /**
     * True only when the list is non-empty, a device UID exists, and it equals the first backup's
     * deviceID.
     */
    private Boolean isCurrentDeviceBackup(State loadedStateWithPreview) {
        final Optional<String> maybeDeviceUid = deviceUidProvider.getDeviceUID();

        return loadedStateWithPreview.backups.size() > 0
               && maybeDeviceUid.isPresent()
               && maybeDeviceUid.get().equals(loadedStateWithPreview.backups.get(0).deviceID);
    }

    private BackupException mapLoadBackupPreviewError(Throwable error) {
        // Checked in this order: an AccessServiceException two causes down gives the permissions
        // error; otherwise a direct BackupSDKException is wrapped; anything else becomes the
        // generic preview error.
        return isErrorCausedByAccessServiceException(error) ? new NotAllNecessaryPermissionsGrantedException() : error instanceof BackupSDKException ? new NativeBackupSdkException((BackupSDKException) error) : new PreviewLoadingBackupException();
    }

    private boolean isErrorCausedByAccessServiceException(Throwable error) {
        // Only the cause's cause is checked. wrapper(wrapper(AccessServiceException)) matches, but
        // the exception itself at the top or one level down does not.
        return error != null && error.getCause() != null && error.getCause().getCause() != null && error.getCause().getCause() instanceof AccessServiceException;
    }

    private BackupSettings createBackupPreviewSettings() {
        return backupSettingsProvider.getBackupSettings();
    }

    private OperationType transformSummaryBundleToOperationType(SummaryBundle summaryBundle) {
        OperationType operationType = SummaryBundle.getOperationType(summaryBundle);

        // Fallback used when the bundle yields no operation type, so a Loading status always has
        // one. It is a Manual backup built from fixed SDK settings and a false flag.
        return operationType == null ? new OperationType.Backup.Manual(new de.belnonex.backupsdk.Backup.Models.BackupSettings(
                false,
                false,
                false,
                false,
                false,
                "",
                true
        ), false) : operationType;
    }

    /**
     * Only the two Processing states carry a FileStatus. Every other state gives empty, which the
     * handler reads as "not in progress".
     */
    private Optional<FileStatus> getFileStatus(BackupSdkModel.State stateBundle) {
        if (stateBundle instanceof BackupSdkModel.State.RestoreBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.RestoreBackup.Processing) stateBundle).getFileStatus());
        } else if (stateBundle instanceof BackupSdkModel.State.CreateBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.CreateBackup.Processing) stateBundle).getFileStatus());
        } else {
            return Optional.empty();
        }
    }

    private boolean shouldReloadAndUpdateState(BackupSdkModel.State stateBundle) {
        // Finished and failed, for both create and restore, are the only states that trigger a
        // summary and a reload.
        return stateBundle instanceof BackupSdkModel.State.CreateBackup.Created ||
                stateBundle instanceof BackupSdkModel.State.CreateBackup.Failed ||
                stateBundle instanceof BackupSdkModel.State.RestoreBackup.Restored ||
                stateBundle instanceof BackupSdkModel.State.RestoreBackup.Failed;
    }
}
