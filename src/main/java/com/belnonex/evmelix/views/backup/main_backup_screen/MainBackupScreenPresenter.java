/*
 * Presenter for the main backup screen, which turns model and network streams into view calls and
 * passes user actions back to the model. On start it asks for the runtime permissions that the
 * current backup settings need, and only when they are granted does it subscribe to the model. It
 * combines the latest model state with the latest network state and renders it on the main thread.
 * Each render drives the progress indicator, the section contents, placeholder navigation and
 * button locking. Model errors become dedicated dialogs. The shared CompositeDisposable links the
 * calls: onStart fills it once and onStop empties it, so a start after a stop subscribes again.
 */
package com.belnonex.evmelix.views.backup.main_backup_screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.annimon.stream.Optional;
import com.syvera.backup_details.BackupInformation;
import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.OperationType;
import com.belnonex.evmelix.backup.general.exceptions.LowAccountStorageBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException;
import com.syvera.general_settings_model.pojo.BackupStatus;
import com.syvera.general_settings_model.pojo.ProgressItem;
import com.syvera.utils.BackupCalculator;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.utils.availability.Availability;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
import com.belnonex.evmelix.views.backup.bundle.BackupLoadingItem;
import com.belnonex.evmelix.views.backup.bundle.LoadingStatusBundle;
import com.belnonex.evmelix.views.backup.bundle.SummaryStatusBundle;
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderType;

import de.belnonex.backupsdk.Backup.Models.Backup;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no screen state of its own besides the subscriptions; every render is rebuilt from the
 * latest model state and the constructor-injected helpers.
 */
public class MainBackupScreenPresenter implements MainBackupScreen.Presenter {

    /**
     * Read and write are requested together for each data group; getMandatoryPermissions adds them
     * in pairs.
     */
    private static final String READ_CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS;
    private static final String WRITE_CONTACTS_PERMISSION = Manifest.permission.WRITE_CONTACTS;

    private static final String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Equals 3,600,000 ms; getAutomaticBackupTime multiplies it by the period's value, treating
     * that value as a number of hours.
     */
    private static final long MILLIS_IN_HOUR = 1000 * 60 * 60;

    /**
     * Holds the three subscriptions made in addSubscriptions; its size is the guard against
     * subscribing twice, and clear() in onStop disposes them but leaves the container reusable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Built once in the constructor and combined with the model state stream, so connectivity
     * changes re-render the screen and lock or unlock its buttons.
     */
    private final Observable<NetworkStateBundle> networkStateObservable;
    /**
     * Queried synchronously at click time by isOnline, separately from the network stream that
     * drives button locking.
     */
    private final Availability networkAvailability;

    private final Context context;
    private final MainBackupScreen.View view;
    private final MainBackupScreenModel model;
    private final BackupExceptionMessageFactory backupExceptionMessageFactory;
    /**
     * Its settings decide only which permissions are requested; size estimates elsewhere read
     * backupSettingsProvider instead.
     */
    private final AutomaticBackupSettingsProvider manualBackupSettingsProvider;
    private final PermissionQuery permissionQuery;
    private final BackupCalculator backupCalculator;
    private final BackupSettingsProvider backupSettingsProvider;
    private final PreferenceSettingsManager preferenceSettingsManager;

    public MainBackupScreenPresenter(@NonNull Context context,
                                     @NonNull MainBackupScreen.View view,
                                     @NonNull MainBackupScreenModel model,
                                     @NonNull BackupExceptionMessageFactory backupExceptionMessageFactory,
                                     @NonNull AutomaticBackupSettingsProvider manualBackupSettingsProvider,
                                     @NonNull PermissionQuery permissionQuery,
                                     @NonNull BackupCalculator backupCalculator,
                                     @NonNull BackupSettingsProvider backupSettingsProvider, @NonNull PreferenceSettingsManager preferenceSettingsManager,
                                     @Network @NonNull Availability networkAvailability
                                     ) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.backupExceptionMessageFactory = backupExceptionMessageFactory;
        this.manualBackupSettingsProvider = manualBackupSettingsProvider;
        this.permissionQuery = permissionQuery;
        this.backupCalculator = backupCalculator;
        this.backupSettingsProvider = backupSettingsProvider;
        this.preferenceSettingsManager = preferenceSettingsManager;
        this.networkAvailability = networkAvailability;
        // The context is passed to the observer; the stream is only subscribed when
        // addSubscriptions runs.
        networkStateObservable = new NetworkStateChangeObserver(context).stateObservable();
    }

    @Override
    public void onStart() {
        // Subscriptions start only after a grant; on denial nothing is subscribed and the view is
        // told, so the screen renders no model state until a later successful check.
        checkMandatoryPermissions(this::addSubscriptions, view::permissionsDenied);
    }

    /**
     * Wraps the two actions in a listener so exactly one of them runs per check, depending on the
     * outcome reported by permissionQuery.
     */
    private void checkMandatoryPermissions(Action permissionsGranted, Action permissionsDenied) {
        permissionQuery.checkPermissions(context, new MultiPermissionsListener() {
            @Override
            public void onPermissionGranted() {
                permissionsGranted.execute();
            }

            @Override
            public void onPermissionDeny() {
                permissionsDenied.execute();
            }
        }, getMandatoryPermissions());
    }

    /**
     * Builds the list from the current settings, e.g. photos on and contacts off gives the two
     * storage permissions; with no media and no contacts the array is empty. Calendar inclusion
     * adds nothing here.
     */
    private String[] getMandatoryPermissions() {
        List<String> permissions = new ArrayList<>();
        BackupSettings backupSettings = manualBackupSettingsProvider.getBackupSettings();
        boolean requestFilesPermissions = backupSettings.getIncludeAudios() || backupSettings.getIncludePhotos() || backupSettings.getIncludeVideos();
        boolean requestContactsPermission = backupSettings.getIncludeContacts();
        if (requestFilesPermissions) {
            permissions.add(WRITE_EXTERNAL_STORAGE_PERMISSION);
            permissions.add(READ_EXTERNAL_STORAGE_PERMISSION);
        }
        if (requestContactsPermission) {
            permissions.add(WRITE_CONTACTS_PERMISSION);
            permissions.add(READ_CONTACTS_PERMISSION);
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * Guarded by the size check, so a second grant (for example a repeated onStart without onStop)
     * does not add duplicate subscriptions; after onStop clears the container, the next grant
     * subscribes again.
     */
    private void addSubscriptions() {
        if (compositeDisposable.size() == 0) {
            // Three streams: finished backups update the last-success flag, combined state and
            // network drive rendering, and model errors go to handleError. The first has no
            // scheduler operators, so its callback runs on whatever thread the model emits on.
            compositeDisposable.addAll(
                    model.backupSdkStateFlowable()
                            .filter(backupInformationState -> backupInformationState instanceof BackupSdkModel.State.CreateBackup.Created
                                    || backupInformationState instanceof BackupSdkModel.State.CreateBackup.Failed)
                            .subscribe(backupInformationState -> {
                                // Only a finished backup records whether the last backup was
                                // successful; other states leave the flag as it is.
                                preferenceSettingsManager.setLastBackupSuccessful(!(backupInformationState instanceof BackupSdkModel.State.CreateBackup.Failed));
                            }),
                    (Flowable.combineLatest(model.stateObservable().distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST), networkStateObservable.toFlowable(BackpressureStrategy.LATEST), Pair::create))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(statePair -> renderState(statePair.first, statePair.second.isOnline()), throwable -> {
                                // After this handler runs, the combined stream is terminated and
                                // no further states are rendered until the subscriptions are
                                // rebuilt, so the progress indicator is hidden here rather than
                                // left spinning.
                                view.showError(backupExceptionMessageFactory.create(throwable));
                                view.hideProgress();
                            }),
                    model.errorObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(errorState -> handleError(errorState.error)));
        }
    }

    /**
     * Four known exception types get their own dialogs; any other throwable, including subclasses
     * not listed, gets a generic message built by the factory.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof LowAccountStorageBackupException) {
            view.showNoEnoughSpaceForBackupDialog();
        } else if (throwable instanceof LowBatteryLevelBackupException) {
            view.showLowBatteryLevelDialog();
        } else if (throwable instanceof LowDeviceSpaceBackupException) {
            view.showNoFreeDeviceSpaceDialog();
        } else if (throwable instanceof NoWifiAvailableBackupException) {
            view.showOnlyMobileNetworkAvailableDialog();
        } else {
            view.showError(backupExceptionMessageFactory.create(throwable));
        }
    }

    @Override
    public void onStop() {
        // Progress is hidden first because, once the subscriptions are cleared, no later render
        // will hide it.
        view.hideProgress();
        compositeDisposable.clear();
    }

    @Override
    public void onCancelRestoreClicked(int restoredFilesNumber) {
        // Cancelling is a two-step flow: these click handlers only show a confirmation, and
        // onCancelOperationConfirmed does the actual cancel.
        view.showCancelRestoreConfirmationMessage(restoredFilesNumber);
    }

    @Override
    public void onCancelBackupClicked() {
        view.showCancelBackupConfirmationMessage();
    }

    @Override
    public void onCancelOperationConfirmed() {
        model.cancelCurrentProcessOperation();
    }

    @Override
    public void refreshAvailableBackupsAndPreview() {
        // Reload happens only after the permission check passes. renderState also calls this when
        // the model reports missing permissions, which asks again and reloads on grant.
        checkMandatoryPermissions(model::reloadBackups, view::permissionsDenied);
    }

    @Override
    public void onStartManualBackupClicked() {
        // take(1) reads the current state once and completes; the callback runs on the emitting
        // thread, and if the stream never emits, no dialog appears.
        model.stateObservable().take(1).subscribe(state -> {
            if (state.backupSettings.isPresent()) {
                BackupSettings settings = state.backupSettings.get();
                // True when at least one of the five data types is switched on; with none selected
                // the user gets the no-settings message instead of a confirmation.
                boolean isSettingsPresent = settings.getIncludeContacts()
                        || settings.getIncludeVideos()
                        || settings.getIncludePhotos()
                        || settings.getIncludeAudios()
                        || settings.getIncludeCalendar();
                if (isSettingsPresent) {
                    // The size shown in the dialog is computed from the preview with
                    // backupSettingsProvider's settings, not the state's settings, and is 0 when
                    // no preview is present.
                    view.showDialogAboutStartingOfBackup(new MainBackupScreen.View.BackupCreationConfirmationBundle(
                            settings.getIncludeContacts(),
                            settings.getIncludeCalendar(),
                            settings.getIncludeVideos(),
                            settings.getIncludePhotos(),
                            settings.getIncludeAudios(),
                            state.backupPreview.isPresent()
                                    ? backupCalculator.getTotalSizeToBackup(state.backupPreview.get().previewInfo, backupSettingsProvider.getBackupSettings())
                                    : 0
                    ));
                } else {
                    view.showNoBackupSettingsMessage();
                }
            } else {
                view.showNoBackupSettingsMessage();
            }
        });
    }

    @Override
    public void onStartManualBackupConfirmed(boolean isAutoBackup) {
        // The flag is passed straight to the model; this method does not re-check settings or
        // connectivity.
        model.createBackup(isAutoBackup);
    }

    @Override
    public void onOpenBackupSettingsScreenClicked() {
        // Checked when the user clicks, so the screen still refuses to open while offline even if
        // the buttons were not yet locked by a network update.
        if (isOnline()) {
            view.openBackupSettingsScreen();
        } else {
            view.showNoInternetError();
        }
    }

    @Override
    public void onOpenRestoreBackupScreenClicked() {
        if (isOnline()) {
            view.openRestoreBackupScreen();
        } else {
            view.showNoInternetError();
        }
    }

    @Override
    public void onBackupSettingsMoreButtonClicked(View anchorView) {
        view.showBackupSettingsPopup(anchorView);
    }

    @Override
    public void onRemoveBackupPlanClicked() {
        // The menu stays disabled until a later rendered state with a non-NEVER period re-enables
        // it in configureBackupSettingsSection.
        view.disableSettingsMoreMenu();
        model.removeBackupPlan(context);
    }

    @Override
    public void onItemDeletePopupClicked(BackupInformation backupInformation) {
        view.showDeleteBackupConfirmationDialog(backupInformation);
    }

    @Override
    public void onBackupDeleteClicked(Backup backup) {
        model.deleteBackup(backup);
    }

    /**
     * Progress visibility follows the state type alone. Then exactly one branch runs: a permission
     * error re-runs the permission check, a finished operation without saved settings leaves for
     * the placeholder, and anything else fills the sections. Button locking is applied in every
     * case.
     */
    private void renderState(@NonNull MainBackupScreenModel.State state, boolean online) {
        if (state instanceof MainBackupScreenModel.LoadingState) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
        if (isErrorStateCausedByNotAllNecessaryPermissionsGrantedException(state)) {
            refreshAvailableBackupsAndPreview();
        } else if (shouldNavigateToPlaceholderWhenRestoreFinished(state.backupStatus)) {
            view.navigateToBackupPlaceholder(new BackupPlaceholderType.NoBackupSettings(false));
        } else {
            configureSections(state);
        }
        // The online flag comes from the latest network state paired with this model state by
        // combineLatest, so both are current when the render runs.
        if (!online) {
            view.lockButtons();
        } else {
            view.unlockButtons();
        }

    }

    /**
     * Only an ErrorState whose error is exactly this permission exception matches; other error
     * states fall through to the normal branches.
     */
    private boolean isErrorStateCausedByNotAllNecessaryPermissionsGrantedException(MainBackupScreenModel.State state) {
        return state instanceof MainBackupScreenModel.ErrorState
                && ((MainBackupScreenModel.ErrorState) state).error instanceof NotAllNecessaryPermissionsGrantedException;
    }

    /**
     * Requires both conditions: the preference says no backup settings exist, and the status is a
     * Summary rather than None or Loading.
     */
    private boolean shouldNavigateToPlaceholderWhenRestoreFinished(BackupStatus backupStatus) {
        return !preferenceSettingsManager.isBackupSettingsPresent()
                && backupStatus instanceof BackupStatus.Summary;
    }

    /**
     * Status first, then the unsynced-data line, settings and restore; each part reads the same
     * state, so the order only affects the sequence of view calls.
     */
    private void configureSections(MainBackupScreenModel.State state) {
        configureBackupStatusSection(state);
        configureNoneSyncedDataSection(state);
        configureBackupSettingsSection(state);
        configureRestoreSection(state);
    }

    /**
     * Produces "period: types", e.g. daily period with photos and videos gives the daily title, a
     * colon, then the images and videos titles joined by ", ". For NEVER the manual-backup title
     * takes the period's place.
     */
    private void configureBackupSettingsSection(MainBackupScreenModel.State state) {
        if (state.backupSettings.isPresent()) {
            BackupSettings backupSettings = state.backupSettings.get();
            String includedDataTypes;
            String automaticBackupPeriod;
            if (backupSettings.getBackupPeriod() != BackupPeriod.NEVER) {
                automaticBackupPeriod = getAutomaticBackupPeriod(backupSettings.getBackupPeriod());
            } else {
                automaticBackupPeriod = context.getString(R.string.manually_backup_title);
            }
            includedDataTypes = getIncludedDataTypes(
                    backupSettings.getIncludePhotos(),
                    backupSettings.getIncludeVideos(),
                    backupSettings.getIncludeAudios(),
                    backupSettings.getIncludeContacts(),
                    backupSettings.getIncludeCalendar());
            view.setBackupSettingsDescription(String.format(Locale.ENGLISH, "%s: %s", automaticBackupPeriod, includedDataTypes));
            // The more menu, which offers removing the plan, is enabled only for an automatic
            // period; manual-only settings and missing settings both disable it.
            if (state.backupSettings.get().getBackupPeriod() != BackupPeriod.NEVER) {
                view.enableSettingsMoreMenu();
            } else {
                view.disableSettingsMoreMenu();
            }
        } else {
            view.setBackupSettingsDescription(context.getString(R.string.not_configured_title));
            view.disableSettingsMoreMenu();
        }
    }

    private void configureRestoreSection(MainBackupScreenModel.State state) {
        view.configureRestoreSection(state);
    }

    /**
     * Callers must ensure backupSettings is present; getNextBackupDate only calls this after
     * automaticBackupEnabled returned true. Example: last backup at 1,000,000,000 ms with a period
     * value of 24 gives 1,000,000,000 + 86,400,000 = 1,086,400,000 ms as the next backup time.
     */
    @NonNull
    private String getAutomaticBackupTime(MainBackupScreenModel.State state) {
        String nextBackupTime;
        if (state.backupSettings.get().getLastBackupTime().isPresent()) {
            long lastBackupTime = state.backupSettings.get().getLastBackupTime().get();
            long gap = MILLIS_IN_HOUR * state.backupSettings.get().getBackupPeriod().getValue();
            Date nextBackupCall = new Date(lastBackupTime + gap);
            // Two separate DateUtils instances give a date text and a time text, joined as "date,
            // time".
            nextBackupTime = String.format(Locale.ENGLISH, "%s, %s", new DateUtils(context).getTextRepresentation(nextBackupCall), new DateUtils(context).getTimeDescription(nextBackupCall));
        } else {
            nextBackupTime = context.getString(R.string.start_soon_title);
        }
        return nextBackupTime;
    }

    @SuppressLint("StringFormatInvalid")
    @NonNull
    private String getAutomaticBackupPeriod(BackupPeriod backupPeriod) {
        String backupPeriodMessage;
        // Maps each known period to its localized title; a value outside these four is logged and
        // shown as its enum string.
        switch (backupPeriod) {
            case NEVER:
                backupPeriodMessage = context.getString(R.string.automatic_backup_backup_period_never);
                break;
            case EVERY_DAY:
                backupPeriodMessage = context.getString(R.string.automatic_backup_backup_period_daily);
                break;
            case WEEKLY:
                backupPeriodMessage = context.getString(R.string.automatic_backup_backup_period_weekly);
                break;
            case MONTHLY:
                backupPeriodMessage = context.getString(R.string.automatic_backup_backup_period_monthly);
                break;
            default:
                Log.e(MainBackupScreenPresenter.class.getSimpleName(), "Incorrect value passed - " + backupPeriod.name());
                backupPeriodMessage = backupPeriod.toString();
                break;
        }
        return backupPeriodMessage;
    }

    private boolean automaticBackupEnabled(Optional<BackupSettings> backupSettings) {
        // False when no settings exist; otherwise true for any period other than NEVER.
        return !backupSettings.isPresent() ? false : backupSettings.get().getBackupPeriod() != BackupPeriod.NEVER;
    }

    /**
     * Both sizes come from the backup preview and default to 0 when no preview exists. One or two
     * lines are shown, joined by a newline when both are positive; when neither is positive the
     * all-backed-up text is shown. Example: 5 MB to back up and 0 to restore shows only the
     * not-backed-up line.
     */
    private void configureNoneSyncedDataSection(MainBackupScreenModel.State state) {
        // The backup size uses the provider's current settings rather than the settings carried in
        // the state.
        BackupSettings backupSettings = backupSettingsProvider.getBackupSettings();
        long dataSizeToBeBackedUp = state.backupPreview.mapToLong(backup -> backupCalculator.getTotalSizeToBackup(backup.previewInfo, backupSettings)).orElse(0L);
        long dataSizeToBeRestored = state.backupPreview.mapToLong(backup -> backupCalculator.getTotalSizeToRemove(backup.previewInfo)).orElse(0L);

        String noneSyncedDataMessage = "";
        String notBackupedUpMessage = dataSizeToBeBackedUp <= 0 ? ""
                : formatSizeMessage(dataSizeToBeBackedUp, R.string.not_backed_up_suffix);
        String notRestoredMessage = dataSizeToBeRestored <= 0 ? ""
                : formatSizeMessage(dataSizeToBeRestored, R.string.not_removed_suffix);
        if (dataSizeToBeBackedUp > 0 && dataSizeToBeRestored > 0) {
            noneSyncedDataMessage = notBackupedUpMessage + "\n" + notRestoredMessage;
            view.setNoneSyncedDataMessage(noneSyncedDataMessage);
        } else if (dataSizeToBeBackedUp > 0) {
            noneSyncedDataMessage = notBackupedUpMessage;
            view.setNoneSyncedDataMessage(noneSyncedDataMessage);
        } else if (dataSizeToBeRestored > 0) {
            noneSyncedDataMessage = notRestoredMessage;
            view.setNoneSyncedDataMessage(noneSyncedDataMessage);
        } else {
            view.setNoneSyncedDataMessage(context.getString(R.string.all_files_backed_up));
        }
    }

    @NonNull
    private String formatSizeMessage(long dataSizeToBeBackedUp, @StringRes int resource) {
        // Formats as "<size> <suffix>", with the size text built by EvmeLixSpecificStringUtils
        // from the byte count.
        return String.format(Locale.ENGLISH, "%s %s", EvmeLixSpecificStringUtils.getSizeInString(dataSizeToBeBackedUp, context), context.getString(resource));
    }

    @SuppressLint("StringFormatInvalid")
    private void configureBackupStatusSection(MainBackupScreenModel.State state) {
        if (state.backupStatus instanceof BackupStatus.None) {
            view.displaySummaryBackupStatus(new SummaryStatusBundle(false,
                    context.getString(R.string.there_is_no_backup_title),
                    getNextBackupDate(state),
                    true));
        } else if (state.backupStatus instanceof BackupStatus.Loading) {
            displayLoadingStatus((BackupStatus.Loading) state.backupStatus);
        } else {
            BackupStatus.Summary backupStatus = (BackupStatus.Summary) state.backupStatus;
            String lastBackupDate = getLastBackupDate(backupStatus.date);
            view.displaySummaryBackupStatus(new SummaryStatusBundle(true,
                    lastBackupDate,
                    getNextBackupDate(state),
                    backupStatus.status == BackupStatus.Summary.Status.SUCCESS));
        }
    }

    @NonNull
    private String getLastBackupDate(long date) {
        // A date of 0 means no date is known and yields an empty string; otherwise the date text
        // and time text are joined by a space.
        return date == 0 ? ""
                : String.format(Locale.ENGLISH, "%s %s", new DateUtils(context).getTextRepresentation(new Date(date)), new DateUtils(context).getTimeDescription(date));
    }

    private String getNextBackupDate(MainBackupScreenModel.State state) {
        // The next date is shown only for automatic periods; otherwise a fixed text explains that
        // automatic backup is off.
        return automaticBackupEnabled(state.backupSettings)
                ? getAutomaticBackupTime(state)
                : context.getString(R.string.no_automatic_backup_enabled);
    }

    /**
     * Each category becomes an optional item, absent when it has no files. The bundle takes them
     * in the order images, audio, video, contacts, calendar, which differs from the order they are
     * computed in.
     */
    private void displayLoadingStatus(BackupStatus.Loading loading) {
        com.belnonex.evmelix.core.optional.Optional<BackupLoadingItem> imageLoadingItem = getBackupLoadingItem(loading.images);
        com.belnonex.evmelix.core.optional.Optional<BackupLoadingItem> audioLoadingItem = getBackupLoadingItem(loading.audios);
        com.belnonex.evmelix.core.optional.Optional<BackupLoadingItem> contactLoadingItem = getBackupLoadingItem(loading.contacts);
        com.belnonex.evmelix.core.optional.Optional<BackupLoadingItem> calendarLoadingItem = getBackupLoadingItem(loading.calendars);
        com.belnonex.evmelix.core.optional.Optional<BackupLoadingItem> videoLoadingItem = getBackupLoadingItem(loading.videos);
        LoadingStatusBundle bundle = new LoadingStatusBundle(
                getOperationTitle(loading),
                getTotalLoadingSize(loading),
                imageLoadingItem,
                audioLoadingItem,
                videoLoadingItem,
                contactLoadingItem,
                calendarLoadingItem,
                loading.operationType
        );
        view.displayLoadingBackupStatus(bundle);
    }

    @NotNull
    private com.belnonex.evmelix.core.optional.Optional<BackupLoadingItem> getBackupLoadingItem(@NotNull ProgressItem progressItem) {
        // Categories with zero total files are left absent; each present item uses the same
        // all-files title and carries both counts for the view.
        return progressItem.totalFilesCount > 0 ? com.belnonex.evmelix.core.optional.Optional.of(new BackupLoadingItem(
                R.string.all_files,
                getProgressItemSummary(progressItem),
                calculateProgress(progressItem),
                progressItem.proceedFilesCount,
                progressItem.totalFilesCount
        )) : com.belnonex.evmelix.core.optional.Optional.absent();
    }

    @NotNull
    private String getProgressItemSummary(@NotNull ProgressItem progressItem) {
        // The format resource receives, in order, processed count, total count, processed size and
        // total size.
        return String.format(Locale.ENGLISH,
                context.getString(R.string.backup_progress_item_summary_format),
                progressItem.proceedFilesCount,
                progressItem.totalFilesCount,
                EvmeLixSpecificStringUtils.getSizeInString(progressItem.proceedSize, context),
                EvmeLixSpecificStringUtils.getSizeInString(progressItem.totalSize, context));
    }

    /**
     * Integer percentage of bytes processed, e.g. 250 of 1000 gives 25 and 999 of 1000 gives 99
     * because the division truncates. A non-positive size on either side is replaced by 1 before
     * dividing, which also avoids division by zero.
     */
    private int calculateProgress(@NotNull ProgressItem progressItem) {
        // The range annotation documents the expected result but is not enforced at runtime.
        @IntRange(from = 0, to = 100)
        long progress;
        long totalSize = progressItem.totalSize > 0 ? progressItem.totalSize : 1;
        long processedSize = progressItem.proceedSize > 0 ? progressItem.proceedSize : 1;
        progress = processedSize * 100 / totalSize;
        return (int) progress;
    }

    @NotNull
    private String getTotalLoadingSize(@NotNull BackupStatus.Loading loading) {
        return EvmeLixSpecificStringUtils.getSizeInString(loading.images.totalSize, context);
    }

    @StringRes
    private int getOperationTitle(@NotNull BackupStatus.Loading loading) {
        // Any operation type that is not a Backup is titled as a restore.
        if (loading.operationType instanceof OperationType.Backup) {
            return R.string.backup_is_processing;
        } else {
            return R.string.restore_is_processing;
        }
    }

    @NonNull
    private String getIncludedDataTypes(boolean includePhotos,
                                        boolean includeVideos,
                                        boolean includeAudios,
                                        boolean includeContacts,
                                        boolean includeCalendar) {
        // Types are appended in a fixed order (images, videos, audio, contacts, calendar), e.g.
        // photos and contacts give "<images>, <contacts>"; when nothing is selected the result is
        // "-".
        String includedDataTypes = "";
        includedDataTypes = addIncludedContentType(includedDataTypes, includePhotos, context.getString(R.string.backup_and_restore_images_title), ", ");
        includedDataTypes = addIncludedContentType(includedDataTypes, includeVideos, context.getString(R.string.backup_and_restore_videos_title), ", ");
        includedDataTypes = addIncludedContentType(includedDataTypes, includeAudios, context.getString(R.string.backup_and_restore_audios_title), ", ");
        includedDataTypes = addIncludedContentType(includedDataTypes, includeContacts, context.getString(R.string.backup_and_restore_contacts_title), ", ");
        includedDataTypes = addIncludedContentType(includedDataTypes, includeCalendar, context.getString(R.string.backup_and_restore_calendars_title), ", ");
        if (includedDataTypes.isEmpty()) {
            includedDataTypes = "-";
        }
        return includedDataTypes;
    }

    /**
     * Returns the container unchanged when addItem is false; the divider is placed only between
     * items, never before the first one.
     */
    private String addIncludedContentType(String container, boolean addItem, String item, String divider) {
        String result = container;
        if (addItem) {
            if (container.isEmpty()) {
                result = item;
            } else {
                result = container + divider + item;
            }
        }
        return result;
    }

    /**
     * Reads the injected network availability directly instead of the last value seen on the
     * network stream.
     */
    private boolean isOnline() {
        return networkAvailability.available();
    }
}
