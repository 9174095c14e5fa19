/*
 * Keeps one current State for a backup-and-restore settings screen and publishes it, plus separate
 * error events, through Rx subjects. Every update copies the previous State and replaces only some
 * of its fields. onStart wires five pipelines: SDK progress, SDK errors, reload requests, reload
 * triggers and backup-creation requests. A reload either emits a loading state, lists the backups
 * and then loads a preview, or, without network, emits a no-internet error. The event subjects are
 * PublishSubjects, which drop emissions made while nothing is subscribed, so requests only take
 * effect between onStart and onStop.
 */
package com.syvera.general_settings_model;

import com.annimon.stream.Optional;
import com.syvera.automatic_backup.AutomaticBackupSettingsProvider;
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

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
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

public class BackupAndRestoreSettingsModelImpl implements BackupAndRestoreSettingsModel {

    /**
     * Holds the latest State; most methods read getValue() to carry unchanged fields into the next
     * State.
     */
    private final BehaviorSubject<State> state;
    /**
     * Delivers error events only to current subscribers; several paths also push the same
     * ErrorState into state.
     */
    private final PublishSubject<ErrorState> errorState;

    private final AutomaticBackupSettingsProvider automaticBackupSettingsProvider;
    private final Availability networkAvailability;
    private final BackupSdkModel backupSdkModel;
    private final BackupSdkModelQueue backupSdkModelQueue;
    private final BackupSettingsProvider backupSettingsProvider;
    private final BackupCreationValidator backupCreationValidator;
    private final DeviceUidProvider deviceUidProvider;
    /**
     * A trigger whose value is ignored; its subscriber runs the network check and reload on the io
     * scheduler.
     */
    private final PublishSubject<Object> shouldReloadAvailableBackupsAndPreview = PublishSubject.create();
    /**
     * Carries the allowMobileData flag of each createBackup call into the creation pipeline set up
     * in onStart.
     */
    private final PublishSubject<Boolean> createBackup = PublishSubject.create();


    public BackupAndRestoreSettingsModelImpl(State initialState,
                                             AutomaticBackupSettingsProvider automaticBackupSettingsProvider,
                                             Availability networkAvailability,
                                             BackupSdkModel backupSdkModel,
                                             BackupSdkModelQueue backupSdkModelQueue,
                                             BackupSettingsProvider backupSettingsProvider,
                                             BackupCreationValidator backupCreationValidator,
                                             DeviceUidProvider deviceUidProvider) {
        // createDefault seeds the subject, so state.getValue() is non-null from construction on,
        // which clearSettings and the handlers rely on.
        state = BehaviorSubject.createDefault(initialState);
        errorState = PublishSubject.create();
        this.networkAvailability = networkAvailability;
        this.backupSdkModel = backupSdkModel;
        this.backupSdkModelQueue = backupSdkModelQueue;
        this.backupCreationValidator = backupCreationValidator;
        this.deviceUidProvider = deviceUidProvider;
        this.automaticBackupSettingsProvider = automaticBackupSettingsProvider;
        this.backupSettingsProvider = backupSettingsProvider;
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
        // Empties the pending queue and also cancels the operation the SDK model is running.
        backupSdkModelQueue.clearQueue();
        backupSdkModel.cancel();
    }

    @Override
    public void clearSettings() {
        final State prevState = state.getValue();
        // Only backupSettings is refreshed, from the automatic-backup provider; status, backups,
        // preview and device flag are carried over.
        state.onNext(new State(prevState.backupStatus, Optional.of(automaticBackupSettingsProvider.getBackupSettings()), prevState.backups, prevState.backupPreview, prevState.lastBackupWasFromAnotherDevice));
    }

    /**
     * The field shares its type's name; it collects the subscriptions made in onStart, and clear()
     * in onStop disposes them while leaving the container reusable for the next onStart.
     */
    private final CompositeDisposable CompositeDisposable = new CompositeDisposable();

    @Override
    public void onStart() {
        // Both SDK streams are sampled every 500 ms, so at most one state or error per window
        // reaches the handlers; SDK state handling then runs on the io scheduler.
        CompositeDisposable.addAll(
                backupSdkModel.getStateFlowable().sample(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).subscribe(handleBackupSdkModelState),
                backupSdkModel.getErrorFlowable().sample(500, TimeUnit.MILLISECONDS).subscribe(handleBackupSdkModelErrorState),

                reloadIntent.doOnNext(o -> {
                            // The current state is wrapped in LoadingState so observers keep the
                            // old data while loading; the following switchMap drops an unfinished
                            // load when a newer reload arrives, and preview loading starts 50 ms
                            // after the backup list arrives.
                            state.onNext(new LoadingState(state.getValue()));
                        }
                ).switchMap(o -> loadAvailableBackups()).delay(50, TimeUnit.MILLISECONDS).switchMap(state -> loadBackupPreview(state))
                        .subscribeOn(Schedulers.io()).subscribe(state -> {
                    // Preview failures reach errorState, and every result, ErrorState included,
                    // becomes the new state.
                    if (state instanceof ErrorState) {
                        errorState.onNext((ErrorState) state);
                    }
                    this.state.onNext(state);
                }),

                shouldReloadAvailableBackupsAndPreview.observeOn(Schedulers.io()).subscribe(o -> {
                    // Runs the network check and reload on the io scheduler rather than on the
                    // thread that called reloadBackups.
                    reloadAndUpdateState();
                }),

                createBackup.switchMap(b -> {
                    // The state is read when the request is handled, so the preview checked is the
                    // latest one loaded.
                    final State prevState = this.state.getValue();

                    if (!prevState.backupPreview.isPresent()) {
                        // Without a loaded preview no validation or backup happens; the unchanged
                        // state is simply emitted again.
                        return Observable.just(prevState);
                    } else {
                        // The validator gets the mobile-data flag, the preview and fresh settings;
                        // if it succeeds, map starts the backup, and any error it raises becomes
                        // an ErrorState instead of ending the stream.
                        return backupCreationValidator.backupCanBeCreated(b, prevState.backupPreview.get(), createBackupPreviewSettings()).subscribeOn(Schedulers.io())
                                .map(b2 -> {
                                            final BackupSettings backupSettings = createBackupPreviewSettings();
                                            final ConnectionType connectionType = automaticBackupSettingsProvider.getConnectionType();

                                            // The second argument is true only for a WIFI
                                            // connection type with mobile data not allowed: WIFI
                                            // with b false gives true, WIFI with b true gives
                                            // false, and any other type gives false.
                                            backupSdkModel.startBackup(backupSettings, new OperationType.Backup.Manual(backupSettings, (connectionType == ConnectionType.WIFI && !b)));

                                            return prevState;
                                        }
                                )
                                .onErrorReturn(e -> new ErrorState(prevState, e));
                    }
                }).subscribe(
                        state -> {
                            // Here an ErrorState goes only to errorState and leaves state
                            // untouched, unlike the reload pipeline, which sets both.
                            if (state instanceof ErrorState) {
                                errorState.onNext((ErrorState) state);
                            } else {
                                this.state.onNext(state);
                            }
                        },
                        Throwable::printStackTrace
                )
        );
    }

    @Override
    public void onStop() {
        // The queue is cleared before the subscriptions are disposed; after clear() the same
        // container accepts the next onStart's subscriptions.
        backupSdkModelQueue.clearQueue();
        CompositeDisposable.clear();
    }

    @Override
    public void deleteBackup(Backup backup) {
        // The state before loading is kept so a failure reports the earlier data rather than the
        // LoadingState wrapper.
        final State prevState = state.getValue();
        state.onNext(new LoadingState(state.getValue()));

        // Success and failure both request a reload so the list is refreshed either way; this
        // subscription is not added to the composite, so onStop does not dispose it.
        BackupSdkModelExtensionsKt.deleteBackup(backupSdkModel, backup).subscribe(
                b -> reloadBackups(),
                e -> {
                    // Whatever the SDK reported, a failed delete is surfaced as
                    // DeleteBackupException on both subjects.
                    final ErrorState errState = new ErrorState(prevState, new DeleteBackupException());
                    state.onNext(errState);
                    errorState.onNext(errState);

                    reloadBackups();
                }
        );
    }

    @Override
    public void reloadBackups() {
        // Only the emission matters; the object itself is never read.
        shouldReloadAvailableBackupsAndPreview.onNext(new Object());
    }

    @Override
    public void createBackup(boolean allowMobileData) {
        createBackup.onNext(allowMobileData);
    }

    /**
     * Processing states become a Loading status with file progress; the four terminal states first
     * set a summary from the known backups and then reload; all other SDK states are ignored.
     */
    private final Consumer<BackupSdkModel.State> handleBackupSdkModelState =
            new Consumer<BackupSdkModel.State>() {
                @Override
                public void accept(BackupSdkModel.State sdkState) {
                    final State prevState = state.getValue();
                    // Present only for the two Processing states, so its presence alone decides
                    // the progress branch.
                    final Optional<FileStatus> fStatus = getFileStatus(sdkState);

                    if (fStatus.isPresent()) {
                        final FileStatus fileStatus = fStatus.get();

                        // All five ProgressItem slots receive the same overall and processed
                        // counts and byte sizes from the single FileStatus.
                        state.onNext(new State(
                                new BackupStatus.Loading(transformSummaryBundleToOperationType(sdkState.getSummary()),
                                        new ProgressItem(fileStatus.overall, fileStatus.processed,
                                                fileStatus.overallBytes, fileStatus.processedBytes),
                                        new ProgressItem(fileStatus.overall, fileStatus.processed,
                                                fileStatus.overallBytes, fileStatus.processedBytes),
                                        new ProgressItem(fileStatus.overall, fileStatus.processed,
                                                fileStatus.overallBytes, fileStatus.processedBytes),
                                        new ProgressItem(fileStatus.overall, fileStatus.processed,
                                                fileStatus.overallBytes, fileStatus.processedBytes),
                                        new ProgressItem(fileStatus.overall, fileStatus.processed,
                                                fileStatus.overallBytes, fileStatus.processedBytes)
                                ), Optional.of(automaticBackupSettingsProvider.getBackupSettings()),
                                prevState.backups, prevState.backupPreview, prevState.lastBackupWasFromAnotherDevice
                        ));
                    } else if (shouldReloadAndUpdateState(sdkState)) {
                        // Shows a summary built from the backups already held, before the reload
                        // replaces them with fresh data.
                        state.onNext(new State(getDeviceBackupStatus(prevState.backups), Optional.of(automaticBackupSettingsProvider.getBackupSettings()), prevState.backups, prevState.backupPreview, prevState.lastBackupWasFromAnotherDevice));
                        reloadAndUpdateState();
                    }
                }
            };


    private void reloadAndUpdateState() {
        // Offline, no load is attempted; the state instead becomes a FAIL summary wrapped in a
        // no-internet ErrorState.
        if (networkAvailability.available()) {
            reloadIntent.onNext(new Object());
        } else {
            updateStateWithNoInternetConnection();
        }
    }

    private final PublishSubject<Object> reloadIntent = PublishSubject.create();

    /**
     * Sorts a copy, so the caller's list is left unchanged; the result is a LoadingState because
     * the preview step still follows, and an empty list yields a state without backups or preview.
     */
    private State mapBackupsToState(List<Backup> backups) {
        if (!backups.isEmpty()) {
            final List<Backup> sortedBackups = new ArrayList<>(backups);
            // The device lookup below takes the first match, so this comparator's order decides
            // which backup counts as the last one.
            Collections.sort(sortedBackups, new BackupByModificationDateSortComparator());
            final State oldState = state.getValue();
            return new LoadingState(new State(getDeviceBackupStatus(sortedBackups), Optional.of(automaticBackupSettingsProvider.getBackupSettings()), sortedBackups, oldState.backupPreview, oldState.lastBackupWasFromAnotherDevice));
        } else {
            return createEmptyBackupSettingsState();
        }
    }

    /**
     * The summary uses the device's backup: for example, images of 100 bytes and contacts of 20
     * bytes with other metadata null give size 120 and only those two content flags set, and a
     * null finishDate marks it FAIL.
     */
    private BackupStatus getDeviceBackupStatus(List<Backup> backups) {
        final Optional<Backup> lastBackupFromCurrentDevice = getLastBackupFromCurrentDevice(backups);

        if (lastBackupFromCurrentDevice.isPresent()) {
            final Backup backup = lastBackupFromCurrentDevice.get();

            return new BackupStatus.Summary(
                    backup.modificationDate.getTime(),
                    getTotalSize(backup),
                    new ContentTypes(
                            backup.imagesMetaData != null,
                            backup.videosMetaData != null,
                            backup.audiosMetaData != null,
                            backup.contactsMetaData != null,
                            backup.calendarsMetaData != null
                    ),
                    backup.finishDate != null ? BackupStatus.Summary.Status.SUCCESS : BackupStatus.Summary.Status.FAIL
            );
        } else {
            // Also chosen when no device UID is known, since the lookup then returns empty.
            return new BackupStatus.None();
        }
    }

    private Optional<Backup> getLastBackupFromCurrentDevice(List<Backup> backups) {
        // Scans the list in its current order and keeps the first backup whose deviceID equals the
        // UID; with no UID the result is empty.
        final Optional<String> deviceUID = deviceUidProvider.getDeviceUID();
        Optional<Backup> lastBackupFromCurrentDevice = Optional.empty();
        if (deviceUID.isPresent()) {
            for (final Backup backup : backups) {
                if (backup.deviceID.equals(deviceUID.get())) {
                    lastBackupFromCurrentDevice = Optional.of(backup);
                    break;
                }
            }
        }
        return lastBackupFromCurrentDevice;
    }

    private long getTotalSize(Backup backup) {
        // Adds the byte counts of the metadata present and counts each missing one as 0, e.g.
        // videos 300 plus audios 50 gives 350.
        return 0L +
                (backup.imagesMetaData != null ? backup.imagesMetaData.bytes : 0L) +
                (backup.videosMetaData != null ? backup.videosMetaData.bytes : 0L) +
                (backup.audiosMetaData != null ? backup.audiosMetaData.bytes : 0L) +
                (backup.contactsMetaData != null ? backup.contactsMetaData.bytes : 0L) +
                (backup.calendarsMetaData != null ? backup.calendarsMetaData.bytes : 0L);
    }

    private State createEmptyBackupSettingsState() {
        // Only lastBackupWasFromAnotherDevice survives from the current state; backups and preview
        // are emptied.
        return new State(new BackupStatus.None(), Optional.of(automaticBackupSettingsProvider.getBackupSettings()), Collections.emptyList(), Optional.empty(), state.getValue().lastBackupWasFromAnotherDevice);
    }

    private void updateStateWithNoInternetConnection() {
        final State state = this.state.getValue();

        // The first backup in the held list is used, whichever device it came from.
        final Backup lastBackup = !state.backups.isEmpty() ? state.backups.get(0) : null;

        // Unlike getDeviceBackupStatus, the time comes from startDate; with no backups the time
        // and size are 0, every content flag is false, and the status is always FAIL.
        final State newState = new State(new BackupStatus.Summary(lastBackup != null ? lastBackup.startDate.getTime() : 0L,
                lastBackup != null ? getTotalSize(lastBackup) : 0L,
                new ContentTypes(
                        lastBackup != null && lastBackup.imagesMetaData != null,
                        lastBackup != null && lastBackup.videosMetaData != null,
                        lastBackup != null && lastBackup.audiosMetaData != null,
                        lastBackup != null && lastBackup.contactsMetaData != null,
                        lastBackup != null && lastBackup.calendarsMetaData != null),
                BackupStatus.Summary.Status.FAIL),
                state.backupSettings, state.backups, state.backupPreview, state.lastBackupWasFromAnotherDevice);

        final NoInternetAvailableBackupException throwable = new NoInternetAvailableBackupException();

        final ErrorState errState = new ErrorState(newState, throwable);

        // The same ErrorState goes to both subjects, so the summary shows even to observers that
        // only watch state.
        this.state.onNext(errState);
        errorState.onNext(errState);
    }

    /**
     * A failed listing yields the empty state rather than an error, so no error event is emitted
     * for it.
     */
    private Observable<State> loadAvailableBackups() {
        return BackupSdkModelExtensionsKt.getAvailableBackups(backupSdkModel)
                .map(this::mapBackupsToState)
                .onErrorReturn(e -> createEmptyBackupSettingsState())
                .toObservable();
    }

    /**
     * On success the preview is added and the last field is recomputed through
     * isCurrentDeviceBackup; on failure the input state comes back inside an ErrorState with a
     * mapped exception.
     */
    private Observable<State> loadBackupPreview(State state) {
        return BackupSdkModelExtensionsKt.getBackupPreview(backupSdkModel, createBackupPreviewSettings())
                .map(backup -> new State(state.backupStatus, state.backupSettings, state.backups, Optional.of(backup), state.lastBackupWasFromAnotherDevice))
                .toObservable()
                .map(previewState -> new State(previewState.backupStatus, previewState.backupSettings, previewState.backups, previewState.backupPreview, isCurrentDeviceBackup(previewState)))
                .onErrorReturn(e -> {
                    return new ErrorState(state, mapLoadBackupPreviewError(e));
                });
    }

    private Boolean isCurrentDeviceBackup(State state) {
        final Optional<String> deviceUID = deviceUidProvider.getDeviceUID();
        // True only with a non-empty list, a known UID, and the first listed backup's deviceID
        // equal to that UID.
        return state.backups.size() > 0 && deviceUID.isPresent() && deviceUID.get().equals(state.backups.get(0).deviceID);
    }

    private BackupException mapLoadBackupPreviewError(Throwable throwable) {
        // The access-service check comes first, so such a cause wins even when the outer error is
        // a BackupSDKException.
        if (isErrorCausedByAccessServiceException(throwable)) {
            return new NotAllNecessaryPermissionsGrantedException();
        } else if (throwable instanceof BackupSDKException) {
            return new NativeBackupSdkException((BackupSDKException) throwable);
        } else {
            return new PreviewLoadingBackupException();
        }
    }

    private boolean isErrorCausedByAccessServiceException(Throwable throwable) {
        // Only the cause of the cause is inspected: an AccessServiceException wrapped once, or
        // three times, is not matched.
        return throwable != null && throwable.getCause() != null && throwable.getCause().getCause() != null && throwable.getCause().getCause() instanceof AccessServiceException;
    }

    private BackupSettings createBackupPreviewSettings() {
        // Preview loading, validation and backup start use this provider, while
        // State.backupSettings comes from the automatic-backup provider.
        return backupSettingsProvider.getBackupSettings();
    }

    private final Consumer<Throwable> handleBackupSdkModelErrorState =
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // SDK errors are reported with the current state and do not change state
                    // itself.
                    final State prevState = state.getValue();
                    errorState.onNext(new ErrorState(prevState, e));
                }
            };

    private OperationType transformSummaryBundleToOperationType(SummaryBundle summary) {
        final OperationType operationType = SummaryBundle.getOperationType(summary);

        if (operationType == null) {
            // Used when the summary gives no operation type, so the Loading status always has a
            // non-null OperationType.
            return new OperationType.Backup.Manual(new BackupSettings(false, false, false, false, false, "", true), false);
        } else {
            return operationType;
        }
    }

    /**
     * Only the Processing states of backup creation and restore carry file progress; every other
     * state yields empty.
     */
    private Optional<FileStatus> getFileStatus(BackupSdkModel.State sdkState) {
        if (sdkState instanceof BackupSdkModel.State.RestoreBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.RestoreBackup.Processing) sdkState).getFileStatus());
        } else if (sdkState instanceof BackupSdkModel.State.CreateBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.CreateBackup.Processing) sdkState).getFileStatus());
        } else {
            return Optional.empty();
        }
    }

    private boolean shouldReloadAndUpdateState(BackupSdkModel.State sdkState) {
        // These four terminal states are the ones that trigger a summary update and reload in the
        // state handler.
        return sdkState instanceof BackupSdkModel.State.CreateBackup.Created
                || sdkState instanceof BackupSdkModel.State.CreateBackup.Failed
                || sdkState instanceof BackupSdkModel.State.RestoreBackup.Restored
                || sdkState instanceof BackupSdkModel.State.RestoreBackup.Failed;
    }
}
