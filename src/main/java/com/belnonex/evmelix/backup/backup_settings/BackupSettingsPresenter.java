/*
 * Drives the backup settings screen: it subscribes to the model's state stream, renders each state
 * onto the view, and turns user actions into model calls. States are produced on an IO thread and
 * observed on the Android main thread. There render updates the period, the connection type, the
 * progress dialog and the per-category sizes, or it navigates away, reloads the preview or shows
 * an error. Each category toggle first asks the view for the matching Android permissions; the
 * listener then writes the wanted state on grant or forces the category off on denial.
 * onViewCreated starts the subscription and the first preview load, and onViewDestroyed saves the
 * settings and ends the subscription.
 */
package com.belnonex.evmelix.backup.backup_settings;

import android.Manifest;
import android.content.Context;

import com.syvera.automatic_backup.NoGooglePlayServicesException;
import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettingsModel;
import com.syvera.backup_settings.ConnectionType;
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowAccountStorageBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BackupSettingsPresenter implements BackupSettingsScreen.Presenter {

    private static final String WRITE_CALENDAR_PERMISSION = Manifest.permission.WRITE_CALENDAR;
    private static final String READ_CALENDAR_PERMISSION = Manifest.permission.READ_CALENDAR;
    private static final String GET_ACCOUNTS_PERMISSION = Manifest.permission.GET_ACCOUNTS;
    private static final String READ_CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS;
    private static final String WRITE_CONTACTS_PERMISSION = Manifest.permission.WRITE_CONTACTS;
    private static final String READ_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Pattern for category labels: the item count followed by the size text in parentheses. For
     * example, 3 items and a size string S give "3(S)".
     */
    private final String SIZE_FORMAT = "%s(%s)";

    /**
     * Holds the state subscription. It is cleared on destroy and when a backup starts, after which
     * render receives no more states.
     */
    private final CompositeDisposable subscriptions;
    private final Context context;
    private final BackupSettingsScreen.View view;
    private final BackupSettingsModel model;

    private final BackupExceptionMessageFactory backupExceptionMessageFactory;


    public BackupSettingsPresenter(
            Context context,
            BackupSettingsScreen.View view,
            final BackupSettingsModel model,
            final BackupExceptionMessageFactory backupExceptionMessageFactory
    ) {
        this.subscriptions = new CompositeDisposable();
        this.context = context;
        this.view = view;
        this.model = model;
        this.backupExceptionMessageFactory = backupExceptionMessageFactory;
    }

    @Override
    public void onViewCreated() {
        BackupSettingsPresenter presenter = this;
        // Subscribing before loadBackupPreview means any states emitted by that load are already
        // being observed. An error that terminates the stream only shows its message and ends the
        // subscription; Error states go through handleError instead.
        subscriptions.addAll(
                model.getStateObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                state -> presenter.render(state),
                                throwable -> view.showMessage(throwable.getMessage())
                        )
        );
        model.loadBackupPreview(true);
    }

    @Override
    public void onViewDestroyed() {
        // Settings are saved before model.onDestroy is called, so the save runs before the model's
        // own teardown.
        model.saveSettings();
        model.onDestroy();
        subscriptions.clear();
    }

    @Override
    public void onBackupNameChanged(String newName) {
        // A name that fails validation never reaches the model, which keeps its previous name;
        // only the view shows an error.
        if (new BackupNameValidator().isValid(newName)) {
            model.setBackupName(newName);
            view.setBackupName(newName);
        } else {
            view.showEmptyBackupNameErrorMessage();
        }
    }

    @Override
    public void onPhotosStateChanged(final boolean photosState) {
        // All five category toggles follow this pattern. The permission request runs whether the
        // toggle is being turned on or off. On grant the requested state is applied with true as
        // the second argument; on denial the category is forced to false with false.
        MultiPermissionsListener listener = getPermissionListener(
                () -> model.setPhotosState(photosState, true),
                () -> model.setPhotosState(false, false),
                R.string.need_storage_permissions_caching);

        requestExternalStoragePermissions(listener);
    }

    @Override
    public void onVideosStateChanged(final boolean videosState) {
        MultiPermissionsListener listener = getPermissionListener(
                () -> model.setVideosState(videosState, true),
                () -> model.setVideosState(false, false),
                R.string.need_storage_permissions_caching);

        requestExternalStoragePermissions(listener);
    }

    @Override
    public void onAudiosStateChanged(final boolean audiosState) {
        MultiPermissionsListener listener = getPermissionListener(
                () -> model.setAudiosState(audiosState, true),
                () -> model.setAudiosState(false, false),
                R.string.need_storage_permissions_caching);

        requestExternalStoragePermissions(listener);
    }

    @Override
    public void onContactsStateChanged(final boolean contactsState) {
        // Contacts need both the read and the write contacts permissions. On denial contacts are
        // switched off and the contacts message is shown.
        MultiPermissionsListener listener = getPermissionListener(
                () -> model.setContactsState(contactsState, true),
                () -> model.setContactsState(false, false),
                R.string.need_contacts_permissions);

        requestContactsPermissions(listener);
    }

    @Override
    public void onCalendarsStateChanged(final boolean calendarsState) {
        // Calendar toggles also request GET_ACCOUNTS on top of the read and write calendar
        // permissions. On denial calendars are switched off.
        MultiPermissionsListener listener = getPermissionListener(
                () -> model.setCalendarState(calendarsState, true),
                () -> model.setCalendarState(false, false),
                R.string.need_calendar_permissions);

        requestCalendarsPermissions(listener);
    }

    @Override
    public void onRemoveDeletedFilesStateChanged(Boolean isKeepDeletedFilesAndFolders) {
        // The flag is inverted before it reaches the model: true stores false for keeping deleted
        // files. A null Boolean throws NullPointerException on unboxing.
        model.setKeepDeletedFiles(!isKeepDeletedFilesAndFolders);
    }

    @Override
    public void onBackupPeriodChanged(final String newBackupPeriod) {
        // The string must match a BackupPeriod constant name exactly. Any other text throws
        // IllegalArgumentException, and null throws NullPointerException.
        model.setBackupPeriod(BackupPeriod.valueOf(newBackupPeriod));
    }

    @Override
    public void onConnectionTypeChanged(final String newConnectionType) {
        // Same valueOf rule as the period: the text must be an exact ConnectionType constant name.
        model.setConnectionType(ConnectionType.valueOf(newConnectionType));
    }

    @Override
    public void onCreateBackupClicked(boolean isViaWifi) {
        model.startBackup(isViaWifi);
    }

    @Override
    public void onUpgradeAccountTariffClicked() {
        view.showUpgradeTariffPage();
    }

    /**
     * Period and connection type are pushed for every state. The progress dialog is shown only for
     * Loading and hidden for every other state. The state-specific branch then runs, and a state
     * type that no branch matches, including Loading, does nothing further.
     */
    private void render(BackupSettingsModel.State state) {

        view.setBackupPeriod(state.getSettings().getBackupPeriod());
        view.setConnectionType(state.getSettings().getConnectionType());

        if ((state instanceof BackupSettingsModel.State.Loading)) {
            view.showProgressDialog();
        } else {
            view.hideProgressDialog();
        }

        if (state instanceof BackupSettingsModel.State.BackupPreviewLoaded) {
            updateView((BackupSettingsModel.State.BackupPreviewLoaded) state);
        } else if (state instanceof BackupSettingsModel.State.BackupStarted) {
            // Clearing the subscription before navigating stops later states from rendering onto a
            // screen that is being left. The presenter does not resubscribe by itself.
            subscriptions.clear();
            view.navigateToBackupAndRestoreFragment();
        } else if (state instanceof BackupSettingsModel.State.NotAllNecessaryPermissionsGranted) {
            // Reloads the preview with the flag false, unlike the true passed on view creation.
            model.loadBackupPreview(false);
        } else if (state instanceof BackupSettingsModel.State.Error) {
            handleError(((BackupSettingsModel.State.Error) state).getThrowable());
        }
    }

    private void updateView(BackupSettingsModel.State.BackupPreviewLoaded state) {
        // The total counts only enabled categories, while each category label below shows its own
        // preview size whether or not that category is enabled. The start button is enabled only
        // when the total is nonzero; for example, if every enabled category is empty or missing,
        // the total is 0 and the button is disabled.
        long totalSize = getTotalBackupSize(state.getBackup(), state.getSettings());
        view.setTotalSize(EvmeLixSpecificStringUtils.getSizeInString(totalSize, context));
        view.configureStartBackupButton(totalSize != 0);

        view.configureImagesItem(getSizeFormat(state.getBackup().previewInfo.imagesToBackup));
        view.configurePhotos(state.getSettings().images);

        view.configureVideosItem(getSizeFormat(state.getBackup().previewInfo.videosToBackup));
        view.configureVideos(state.getSettings().videos);

        view.configureAudiosItem(getSizeFormat(state.getBackup().previewInfo.audiosToBackup));
        view.configureAudios(state.getSettings().audios);

        view.configureContactsItem(getSizeFormat(state.getBackup().previewInfo.contactsToBackup));
        view.configureCalendarItem(getSizeFormat(state.getBackup().previewInfo.calendarsToBackup));

        view.configureContacts(state.getSettings().contacts);
        view.configureCalendar(state.getSettings().calendars);
    }

    private String getSizeFormat(MediaMetaData item) {
        // A missing category renders as zero items and zero bytes instead of failing.
        int itemsCount = item != null ? item.count : 0;
        long bytes = item != null ? item.bytes : 0;
        return String.format(SIZE_FORMAT, itemsCount, EvmeLixSpecificStringUtils.getSizeInString(bytes, context));
    }

    /**
     * Gives the same output as the MediaMetaData overload, for ItemsMetaData of any element type.
     */
    private String getSizeFormat(ItemsMetaData<?> item) {
        int itemsCount = item != null ? item.count : 0;
        long bytes = item != null ? item.bytes : 0;
        return String.format(SIZE_FORMAT, itemsCount, EvmeLixSpecificStringUtils.getSizeInString(bytes, context));
    }

    /**
     * Sums preview bytes for categories that are both enabled in the settings and present in the
     * preview; a null category adds nothing. Example: audios enabled with 100 bytes, videos
     * disabled with 500 bytes and photos enabled but null gives a total of 100.
     */
    private long getTotalBackupSize(Backup backup, BackupSettings settings) {
        long totalSize = 0;

        boolean isPhotosEnabled = settings.images;
        boolean isVideosEnabled = settings.videos;
        boolean isContactsEnabled = settings.contacts;
        boolean isCalendarEnabled = settings.calendars;
        boolean isAudiosEnabled = settings.audios;

        if (isAudiosEnabled && backup.previewInfo.audiosToBackup != null)
            totalSize += backup.previewInfo.audiosToBackup.bytes;

        if (isContactsEnabled && backup.previewInfo.contactsToBackup != null)
            totalSize += backup.previewInfo.contactsToBackup.bytes;

        if (isVideosEnabled && backup.previewInfo.videosToBackup != null)
            totalSize += backup.previewInfo.videosToBackup.bytes;

        if (isPhotosEnabled && backup.previewInfo.imagesToBackup != null)
            totalSize += backup.previewInfo.imagesToBackup.bytes;

        if (isCalendarEnabled && backup.previewInfo.calendarsToBackup != null)
            totalSize += backup.previewInfo.calendarsToBackup.bytes;

        return totalSize;
    }

    /**
     * Checks run in this order and the first matching type wins. Any throwable that matches none
     * of them is turned into text by the message factory.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof NoGooglePlayServicesException) {
            view.showErrorMessageThereAreNoPlayServices();
        } else if (throwable instanceof AllPermissionsDeniedBackupException) {
            view.showMessage(context.getString(R.string.all_permissions_are_denied));
            view.permissionDenied();
        } else if (throwable instanceof LowAccountStorageBackupException) {
            view.showNoEnoughSpaceForBackupDialog();
        } else if (throwable instanceof LowBatteryLevelBackupException) {
            view.showLowBatteryLevelDialog();
        } else if (throwable instanceof LowDeviceSpaceBackupException) {
            view.showNoFreeDeviceSpaceDialog();
        } else if (throwable instanceof NoWifiAvailableBackupException) {
            view.showOnlyMobileNetworkAvailableDialog();
        } else {
            view.showMessage(backupExceptionMessageFactory.create(throwable));
        }
    }

    /**
     * Requests the write and then the read external storage permission; shared by the photos,
     * videos and audios toggles.
     */
    private void requestExternalStoragePermissions(MultiPermissionsListener listener) {
        view.requestPermissions(
                listener,
                WRITE_STORAGE_PERMISSION,
                READ_STORAGE_PERMISSION);
    }

    private void requestContactsPermissions(MultiPermissionsListener listener) {
        view.requestPermissions(
                listener,
                WRITE_CONTACTS_PERMISSION,
                READ_CONTACTS_PERMISSION);
    }

    private void requestCalendarsPermissions(MultiPermissionsListener listener) {
        view.requestPermissions(
                listener,
                WRITE_CALENDAR_PERMISSION,
                READ_CALENDAR_PERMISSION,
                GET_ACCOUNTS_PERMISSION
        );
    }

    /**
     * Wraps two actions into one listener. A grant runs only the first action; a denial runs the
     * second action and then shows the given string resource through the view.
     */
    private MultiPermissionsListener getPermissionListener(
            final Action permissionGranted,
            final Action permissionDenied,
            final int messageOnPermissionDenied) {

        return new MultiPermissionsListener() {
            @Override
            public void onPermissionGranted() {
                permissionGranted.execute();
            }

            @Override
            public void onPermissionDeny() {
                permissionDenied.execute();
                view.showNoPermissionsMessage(messageOnPermissionDenied);
            }
        };
    }

}
