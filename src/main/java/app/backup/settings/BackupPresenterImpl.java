/*
 * Connects a BackupSettingsView to the restore state source. View actions are forwarded to the
 * settings model and the restore options, and the state and error streams are turned back into
 * view calls. onStart subscribes both streams on the io scheduler and observes them on the Android
 * main thread; onStop clears them, so stream-driven view calls stop after onStop. A restore runs
 * in steps: startRestore reads one state to build the permission list, the view requests those
 * permissions, and onPermissionResult then either asks for confirmation or shows progress and
 * restarts the restore.
 */
package app.backup.settings;

import app.backup5.BackupRestoreView;

import app.sdk.errors.SdkAlreadyWorkingException;

import app.backup.errors.BackupRepository;

import factory.Permission;

import model.BackupSettingsModel;

import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.backup5.BackupSummary;

/** Drives the backup settings and details screens. */
public class BackupPresenterImpl implements BackupPresenter {

    /**
     * The fragment that created this presenter. Every UI effect goes through it.
     */
    private final BackupSettingsView view;
    private final BackupRestoreView backupRepository;
    private final BackupRepository backupStore;
    private final BackupSettingsModel permissionStore;

    /**
     * Holds both stream subscriptions. clear, unlike dispose, keeps the container usable, so a
     * later onStart can add new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BackupPresenterImpl(
        BackupSettingsView view,
        BackupRestoreView backupRepository,
        BackupRepository backupStore,
        BackupSettingsModel permissionStore
    ) {
        this.view = view;
        this.backupRepository = backupRepository;
        this.backupStore = backupStore;
        this.permissionStore = permissionStore;
    }

    /** Subscribes to the backup state and error streams. */
    @Override
    public void onStart() {
        backupRepository.onStart();
        disposables.addAll(
                observeBackupState(),
                observeBackupError());
    }

    /** Drops the subscriptions made in {@link #onStart()}. */
    @Override
    public void onStop() {
        backupRepository.onStop();
        disposables.clear();
    }

    @Override
    public void init() {
        permissionStore.init();
    }

    @Override
    public void setImagesEnabled(boolean enabled) {
        // Records the choice in the settings model and forwards it as the photo restore option.
        permissionStore.setImagesEnabled(enabled);
        backupRepository.setRestorePhotos(enabled);
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        permissionStore.setAudioEnabled(enabled);
        backupRepository.setRestoreVideos(enabled);
    }

    @Override
    public void setVideosEnabled(boolean enabled) {
        permissionStore.setVideosEnabled(enabled);
        backupRepository.setRestoreCalendars(enabled);
    }

    @Override
    public void setContactsEnabled(boolean enabled) {
        permissionStore.setContactsEnabled(enabled);
        // Records the choice in the settings model and forwards it as the contacts restore option.
        backupRepository.setRestoreContacts(enabled);
    }

    @Override
    public void setCalendarEnabled(boolean enabled) {
        permissionStore.setCalendarEnabled(enabled);
        backupRepository.setDeleteExisting(enabled);
    }

    @Override
    public void setSelectedBackup(BackupSummary backupSummary) {
        backupRepository.setBackup(backupSummary);
    }

    /** Requests the restore, then asks the view for the permissions the current selection needs. */
    @Override
    public void startRestore(boolean restartRequired) {
        // Notifies the settings model first, then sets the cellular option from restartRequired:
        // true comes from the no-Wi-Fi dialog, false from the toolbar restore action.
        permissionStore.onRestoreRequested();
        backupRepository.setCellularAllowed(restartRequired);
        // take(1) reads a single state, so the permission list reflects the toggles at that
        // moment.
        backupRepository.stateStream()
                .take(1)
                .subscribe(state -> grantPermissions((BackupRestoreView.FailedState) state));
    }

    /** Without {@code hasWarning} the view is asked for a restore confirmation; otherwise the restore starts. */
    @Override
    public void onPermissionResult(boolean hasWarning) {
        if (!hasWarning) {
            view.requestRestoreConfirmation();
        } else {
            // Progress is shown before restarting. A later running state hides it in handleState,
            // and an error hides it in handleError.
            view.showProgress();
            backupRepository.restartRestore();
        }
    }

    /** Asks the view to request the permissions the current selection needs. */
    private void grantPermissions(BackupRestoreView.FailedState state) {
        Permission[] permissionsArray = buildPermissions(state);
        view.onPermissionsRequested(permissionsArray);
    }

    private Disposable observeBackupError() {
        // Errors are observed on the main thread because handleError calls into the view.
        return backupRepository.errorStream().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(throwable -> handleError((Throwable) throwable));
    }

    private Disposable observeBackupState() {
        return backupRepository.stateStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> handleState((BackupRestoreView.FailedState) state), throwable -> handleFailure((Throwable) throwable));
    }

    /**
     * A running state hides the progress and notifies the view that the restore has started. Any
     * other state is rendered as details.
     */
    private void handleState(BackupRestoreView.FailedState state) {
        if (state.running) {
            view.hideProgress();
            view.onRestoreStarted();
        } else {
            view.showBackupDetails(state);
        }
    }

    /**
     * Handles a failure of the state stream itself, which is separate from the errors emitted on
     * errorStream.
     */
    private void handleFailure(Throwable throwable) {
        view.showError(throwable.getMessage());
    }

    /**
     * Progress is hidden first in every case. The type checks run in order and the first match
     * wins; anything else is turned into text by backupStore.describe.
     */
    private void handleError(Throwable throwable) {
        view.hideProgress();
        if (throwable instanceof LowBatteryLevelBackupException) {
            view.showLowBattery();
        } else if (throwable instanceof LowDeviceSpaceBackupException) {
            view.showLowStorage();
        } else if (throwable instanceof NoWifiAvailableBackupException) {
            view.showNoWifi();
        } else if (throwable instanceof SdkAlreadyWorkingException) {
            view.showNoPermission();
        } else {
            view.showError(backupStore.describe(throwable));
        }
    }

    /**
     * Builds the list in a fixed order: audio, images, video, calendar, contacts. For example,
     * with restoreImages and restoreContacts set the result is [ACCESS_IMAGES, ACCESS_CONTACTS];
     * with nothing selected it is an empty array.
     */
    private Permission[] buildPermissions(BackupRestoreView.FailedState state) {
        List<Permission> permissions = new ArrayList<Permission>();
        if (state.restoreAudios) {
            permissions.add(Permission.ACCESS_AUDIO);
        }
        if (state.restoreImages) {
            permissions.add(Permission.ACCESS_IMAGES);
        }
        if (state.restoreVideos) {
            permissions.add(Permission.ACCESS_VIDEO);
        }
        if (state.restoreCalendars) {
            permissions.add(Permission.ACCESS_CALENDAR);
        }
        if (state.restoreContacts) {
            permissions.add(Permission.ACCESS_CONTACTS);
        }
        return permissions.toArray(new Permission[0]);
    }
}
