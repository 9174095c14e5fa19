/*
 * Drives the backup settings screen. start() subscribes to the manager's state, event and name
 * streams on an io thread, renders them on the Android main thread, and then initialises the
 * manager. Toggles for images, videos, audio, contacts and calendars first ask the view for the
 * matching permission. The permission result then either applies the user's choice or switches the
 * category off and shows a permission prompt. Failures are matched by exception type to dedicated
 * view warnings, and anything else falls back to a described message. stop() shuts the manager
 * down and drops every subscription, so start() and stop() are meant to be called in pairs.
 */
package app.backup6;

import app.backup2.ResourceIds;
import app.display2.TimeFormatter;

import app.backup.errors.BackupRepository;

import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import factory.ResultCallback;

import app.lifecycle2.Releasable;

import android.content.Context;

import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowAccountStorageBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;

import analytics.Analytics;

public class BackupPresenterImpl implements BackupPresenter {
    /**
     * Used only to look up the string shown when every permission is denied.
     */
    private final Context context;
    private final BackupScreen view;
    private final BackupView backupManager;
    private final BackupRepository errorMapper;
    /**
     * Turns byte counts into the display text used by every category summary and by the total.
     */
    private final TimeFormatter sizeFormatter;
    private final Analytics analytics;
    private final PermissionsController permissionChecker;
    /**
     * Holds the three subscriptions made in start(). clear() disposes them but leaves the
     * container usable, so a later start() can add new ones.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Summary pattern: the item count comes first, then the formatted size in parentheses. For
     * example, count 12 gives "12(" followed by the formatted size and ")".
     */
    private final String format = "%s(%s)";

    public BackupPresenterImpl(Context context, BackupScreen view, BackupView backupManager, BackupRepository errorMapper, TimeFormatter sizeFormatter, Analytics analytics, PermissionsController permissionChecker) {
        this.context = context;
        this.view = view;
        this.backupManager = backupManager;
        this.errorMapper = errorMapper;
        this.sizeFormatter = sizeFormatter;
        this.analytics = analytics;
        this.permissionChecker = permissionChecker;
    }

    /**
     * Binds two actions and a message resource id into a callback. Nothing runs until the view
     * delivers the permission result, which handlePermissionResult then resolves.
     */
    private ResultCallback createPermissionCallback(Releasable onAllDenied, Releasable onNotAllDenied,int errorText) {
        return (final PermissionsCheckResult result) -> handlePermissionResult(onAllDenied, onNotAllDenied, errorText, result);
    }
    /**
     * Emits the backup name from each state, suppressing repeats via distinctUntilChanged so the name field is not
     * rewritten on every state change.
     */
    private io.reactivex.rxjava3.disposables.Disposable createLoadSubscription() {
        return backupManager
                .getStateObservable()
                .map(BackupPresenterImpl::extractName)
                .distinctUntilChanged()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view::showBackupName, this::showGenericError);
    }
    /**
     * Checks the throwable against the known exception types in order and stops at the first
     * match. In the all-denied case a text message is shown before the all-denied screen. Any
     * unmatched type is turned into text by errorMapper.
     */
    private void showBackupError(Throwable throwable) {
        if (throwable instanceof AllPermissionsDeniedBackupException) {
            view.showError(context.getString(ResourceIds.allPermissionsDeniedMessage));
            view.showAllPermissionsDenied();
        } else if (throwable instanceof LowAccountStorageBackupException) {
            view.showLowAccountStorage();
        } else if (throwable instanceof LowBatteryLevelBackupException) {
            view.showLowBatteryWarning();
        } else if (throwable instanceof LowDeviceSpaceBackupException) {
            view.showLowDiskWarning();
        } else if (throwable instanceof NoWifiAvailableBackupException) {
            view.showWifiRequired();
        } else if (throwable instanceof BackupView.DuplicateNameException) {
            view.showTimeoutError();
        } else if (throwable instanceof BackupView.BlankNameException) {
            view.showNetworkError();
        } else {
            view.showError(errorMapper.describe(throwable));
        }
    }
    /**
     * If allNotGrantedMatch() holds, only the first action runs. Otherwise the second action runs
     * and the view shows the permission message for errorText. In the callers, the first action
     * applies the user's value and the second switches the category off.
     */
    private void handlePermissionResult(Releasable onAllDenied,Releasable onNotAllDenied, int errorText,PermissionsCheckResult result) {
        if (result.allNotGrantedMatch()) {
            onAllDenied.release();
        } else {
            onNotAllDenied.release();
            view.showPermissionRequired(errorText);
        }
    }
    /**
     * Every state carries settings, so the name stream emits for any kind of state.
     */
    private static String extractName(BackupView.BackupState viewState) {
        return viewState.getSettings().name;
    }
    /**
     * Shows the raw message from a failed name stream. A throwable without a message passes null
     * to the view.
     */
    private void showGenericError(Throwable throwable) {
        view.showError(throwable.getMessage());
    }
    /**
     * Each enable helper forwards the user's value with true as the second flag. The matching
     * disable helpers force both flags to false.
     */
    private void setAudioBackupEnabled(boolean isChecked) {
        backupManager.setIncludeAudios(isChecked, true);
    }
    private void disableAudioBackup() {
        backupManager.setIncludeAudios(false, false);
    }
    private void disableCalendarBackup() {
        backupManager.setIncludeCalendar(false, false);
    }
    private void setCalendarBackupEnabled(boolean isChecked) {
        backupManager.setIncludeCalendar(isChecked, true);
    }
    private void setContactsBackupEnabled(boolean isChecked) {
        backupManager.setIncludeContacts(isChecked, true);
    }
    private void disableContactsBackup() {
        backupManager.setIncludeContacts(false, false);
    }
    /**
     * A backup is created only when isNotGrantedEmpty() holds. In any other case the result is
     * silently ignored.
     */
    private void onPermissionsChecked(final PermissionsCheckResult result) {
        if (result.isNotGrantedEmpty()) {
            backupManager.createBackup();
        }
    }

    private void setImagesBackupEnabled(boolean isChecked) {
        backupManager.setIncludePhotos(isChecked, true);
    }

    private void disableImagesBackup() {
        backupManager.setIncludePhotos(false, false);
    }
    private void setVideosBackupEnabled(boolean isChecked) {
        backupManager.setIncludeVideos(isChecked, true);
    }

    private void disableVideosBackup() {
        backupManager.setIncludeVideos(false, false);
    }

    /**
     * Error handler for the state stream. Once it runs, that stream has terminated, so no further
     * states render until start() subscribes again.
     */
    private void showSettingsError(Throwable throwable) {
        view.showError(throwable.getMessage());
    }

    /**
     * Sums bytes only over the categories enabled in the settings. For example, with audio enabled
     * at 300 bytes, images enabled with null metadata and contacts disabled at 50, the result is
     * 300 + 0 + 0 = 300.
     */
    private long calculateTotalBytes(Backup backup, BackupSettings settings) {
        return (settings.audios ? getMediaSize(backup.previewInfo.audiosToBackup) : 0) +
                (settings.contacts ? getItemsSize(backup.previewInfo.contactsToBackup) : 0) +
                (settings.videos ? getMediaSize(backup.previewInfo.videosToBackup) : 0) +
                (settings.images ? getMediaSize(backup.previewInfo.imagesToBackup) : 0) +
                (settings.calendars ? getItemsSize(backup.previewInfo.calendarsToBackup) : 0);
    }
    /**
     * Null metadata counts as zero bytes, and getMediaSize applies the same rule to media.
     */
    private long getItemsSize(ItemsMetaData itemsMetaData) {
        return itemsMetaData != null ? itemsMetaData.bytes : 0;
    }

    private long getMediaSize(MediaMetaData mediaMetaData) {
        return mediaMetaData != null ? mediaMetaData.bytes : 0;
    }

    /**
     * Frequency and network type are refreshed for every state, before any state-specific
     * handling. At most one of the branches below runs per state.
     */
    private void renderState(BackupView.BackupState state) {
        view.setFrequencyValue(state.getSettings().getBackupPeriod());
        view.setNetworkTypeValue(state.getSettings().getConnectionType());
        if (state instanceof BackupView.BackupState.InProgress) {
            view.showBackupReady();
        } else {
            view.hideBackupReady();
        }
        if (state instanceof BackupView.BackupState.Completed) {
            renderBackupPreview((BackupView.BackupState.Completed) state);
        } else if (state instanceof BackupView.BackupState.Saved) {
            // Disposes every subscription made in start(), including the one delivering this
            // state. The screen then stops reacting until start() runs again.
            disposables.clear();
            view.showBackupCancelled();
        } else if (state instanceof BackupView.BackupState.PermissionDenied) {
            // A permission-denied state makes the manager rebuild its preview, passing false.
            backupManager.refreshPreview(false);
        } else if (state instanceof BackupView.BackupState.Failed) {
            showBackupError(((BackupView.BackupState.Failed) state).getThrowable());
        }
    }

    /**
     * Each request helper asks the view for exactly one permission and passes the callback through
     * unchanged.
     */
    private void requestAudioAccess(ResultCallback callback) {
        view.requestAccess(callback, Permission.ACCESS_AUDIO);
    }
    private void requestCalendarAccess(ResultCallback callback) {
        view.requestAccess(callback, Permission.ACCESS_CALENDAR);
    }
    private void requestContactsAccess(ResultCallback callback) {
        view.requestAccess(callback, Permission.ACCESS_CONTACTS);
    }
    private void requestImagesAccess(ResultCallback callback) {
        view.requestAccess(callback, Permission.ACCESS_IMAGES);
    }
    private void requestVideosAccess(ResultCallback callback) {
        view.requestAccess(callback, Permission.ACCESS_VIDEO);
    }

    /**
     * Null metadata renders as count 0 plus the formatted size of zero bytes. formatMediaMetaData
     * applies the same rule to media metadata.
     */
    private String formatItemsMetaData(ItemsMetaData metaData) {
        return String.format(format,
                metaData != null ? metaData.count : 0,
                sizeFormatter.format(metaData != null ? metaData.bytes : 0));
    }

    private String formatMediaMetaData(MediaMetaData metaData) {
        return String.format(format,
                metaData != null ? metaData.count : 0,
                sizeFormatter.format(metaData != null ? metaData.bytes : 0));
    }

    /**
     * The backup button is enabled only when the total over enabled categories is nonzero. With
     * every category unchecked, or with only empty categories checked, the total is 0 and the
     * button is disabled.
     */
    private void renderBackupPreview(BackupView.BackupState.Completed state) {
        final long totalBytes = calculateTotalBytes(state.getBackup(), state.getSettings());
        view.setAudioSummary(sizeFormatter.format(totalBytes));
        view.setBackupButtonEnabled(totalBytes != 0);
        view.setImagesSummary(formatMediaMetaData(state.getBackup().previewInfo.imagesToBackup));
        view.setImagesChecked(state.getSettings().images);
        view.setVideosSummaryText(formatMediaMetaData(state.getBackup().previewInfo.videosToBackup));
        view.setVideosChecked(state.getSettings().videos);
        view.setVideosSummary(formatMediaMetaData(state.getBackup().previewInfo.audiosToBackup));
        view.setAudiosChecked(state.getSettings().audios);
        view.setContactsSummary(formatItemsMetaData(state.getBackup().previewInfo.contactsToBackup));
        view.setCalendarsSummary(formatItemsMetaData(state.getBackup().previewInfo.calendarsToBackup));
        view.setContactsChecked(state.getSettings().contacts);
        view.setCalendarsChecked(state.getSettings().calendars);
        // True when either images or video is partially granted. If neither is partially granted
        // the result is false, whatever else their status is.
        view.setPartiallyGranted(permissionChecker.getPermissionStatus(Permission.ACCESS_IMAGES) == PermissionsController.PermissionGrantState.PARTIALLY_GRANTED ||
                permissionChecker.getPermissionStatus(Permission.ACCESS_VIDEO) == PermissionsController.PermissionGrantState.PARTIALLY_GRANTED);
    }
    /**
     * Analytics is notified before any subscription exists.
     */
    @Override
    public void start() {
        analytics.onScreenShown();
        // Each stream subscribes on the io scheduler and delivers on the main thread, so every
        // view call here runs on the main thread.
        disposables.addAll(
                backupManager.getStateObservable()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::renderState, this::showSettingsError),
                backupManager.getEventsObservable()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(event -> showBackupError((Throwable) event), this::showBackupError),
                createLoadSubscription()
        );
        // init() runs only after all three subscriptions are in place, so whatever it causes the
        // streams to emit has subscribers.
        backupManager.init();
    }

    /**
     * Subscriptions are cleared last, after openScheduler and onDestroy. Because clear() is used
     * rather than dispose(), a later start() can subscribe again.
     */
    @Override
    public void stop() {
        backupManager.openScheduler();
        backupManager.onDestroy();
        disposables.clear();
    }

    @Override
    public void setBackupPath(String path) {
        analytics.onBackupQualityComparison();
        backupManager.setBackupName(path);
    }

    @Override
    public void setVideosEnabled(boolean enabled) {
        analytics.onAlshExportToggled(enabled);
        requestVideosAccess(createPermissionCallback(
                () -> setVideosBackupEnabled(enabled),
                this::disableVideosBackup,
                ResourceIds.mediaPermissionRequired
        ));
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        analytics.onFacebookImportToggled(enabled);
        requestAudioAccess(createPermissionCallback(
                () -> setAudioBackupEnabled(enabled),
                this::disableAudioBackup,
                ResourceIds.mediaPermissionRequired
        ));
    }

    @Override
    public void setWifiOnly(Boolean keepDeletedFiles) {
        analytics.onWatermarkingToggled(keepDeletedFiles);
        backupManager.setKeepDeletedFiles(!keepDeletedFiles);
    }

    @Override
    public void setContactsEnabled(boolean enabled) {
        analytics.onXmirTransferToggled(enabled);
        requestContactsAccess(createPermissionCallback(
                () -> setContactsBackupEnabled(enabled),
                this::disableContactsBackup,
                ResourceIds.contactsPermissionRequired
        ));
    }

    @Override
    public void openPermissionSettings() {
        view.openAppSettings();
    }

    @Override
    public void setImagesEnabled(boolean checked) {
        analytics.onAlshImportToggled(checked);
        requestImagesAccess(createPermissionCallback(
                () -> setImagesBackupEnabled(checked),
                this::disableImagesBackup,
                ResourceIds.mediaPermissionRequired
        ));
    }

    @Override
    public void setNetworkType(String networkType) {
        final NetworkType connectionType = NetworkType.valueOf(networkType);
        analytics.onConnectionTypeChanged(connectionType);
        backupManager.setConnectionType(connectionType);
    }

    @Override
    public void setCalendarsEnabled(boolean enabled) {
        analytics.onChikiSetupToggled(enabled);
        requestCalendarAccess(createPermissionCallback(
                () -> setCalendarBackupEnabled(enabled),
                this::disableCalendarBackup,
                ResourceIds.calendarPermissionRequired
        ));
    }

    @Override
    public void setFrequency(String frequency) {
        final BackupFrequency backupPeriod = BackupFrequency.valueOf(frequency);
        analytics.onBackupPeriodChanged(backupPeriod);
        backupManager.setBackupPeriod(backupPeriod);
    }

    @Override
    public void requestPermissions() {
        permissionChecker.requestPermissionsWithStatus(
                new Permission[]{Permission.ACCESS_IMAGES, Permission.ACCESS_VIDEO},
                this::onPermissionsChecked,
                PermissionsController.PermissionGrantState.FULLY_GRANTED
        );
    }

    @Override
    public void setBackgroundEnabled(boolean enabled) {
        analytics.onBackupAction();
        backupManager.setBackupEnabled(enabled);
    }

}
