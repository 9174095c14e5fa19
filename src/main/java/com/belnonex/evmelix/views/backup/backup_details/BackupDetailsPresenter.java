/*
 * Presenter for a backup details screen that passes user choices to a BackupDetailsModel and turns
 * the model's state and error streams into view calls. onStart starts the model and subscribes to
 * both streams, with work on the io scheduler and results delivered on the Android main thread.
 * onStop stops the model and clears those subscriptions, so the two calls must be paired. A
 * restore click first sends the wifi-check choice, then asks the view to check permissions derived
 * from the current selection. The view's answer either starts the restore behind a progress
 * indicator or shows a denial message, and model errors are mapped by exception type to specific
 * dialogs.
 */
package com.belnonex.evmelix.views.backup.backup_details;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_details.BackupInformation;
import com.syvera.general.backup_sdk_model.exceptions.SdkIsProcessingException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BackupDetailsPresenter implements BackupDetailsScreen.Presenter {

    private final BackupDetailsModel model;
    private final BackupExceptionMessageFactory backupExceptionMessageFactory;

    private final BackupDetailsScreen.View view;

    /**
     * Holds the two stream subscriptions made in onStart. clear() in onStop disposes them but
     * keeps the container usable for the next onStart.
     */
    private final CompositeDisposable CompositeDisposable = new CompositeDisposable();

    public BackupDetailsPresenter(BackupDetailsScreen.View view, BackupDetailsModel model,
                                  BackupExceptionMessageFactory backupExceptionMessageFactory) {
        this.view = view;
        this.model = model;
        this.backupExceptionMessageFactory = backupExceptionMessageFactory;
    }

    @Override
    public void onStart() {
        model.onStart();
        CompositeDisposable.addAll(createSubscription(), createErrorSubscription());
    }

    private Disposable createSubscription() {
        return model.stateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderState, e -> view.showMessage(e.getMessage()));
    }

    private Disposable createErrorSubscription() {
        return model.errorStateObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleErrorState);
    }

    @Override
    public void onStop() {
        model.onStop();
        CompositeDisposable.clear();
    }

    @Override
    public void onBackupInformationReceived(BackupInformation backupInformation) {
        model.loadBackupInfo(backupInformation);
    }

    @Override
    public void backupPhotosChanged(boolean newValue) {
        model.backupPhotosChanged(newValue);
    }

    @Override
    public void backupVideosChanged(boolean newValue) {
        model.backupVideosChanged(newValue);
    }

    @Override
    public void backupAudiosChanged(boolean newValue) {
        model.backupAudiosChanged(newValue);
    }

    @Override
    public void backupContactsChanged(boolean newValue) {
        model.backupContactsChanged(newValue);
    }

    @Override
    public void backupCalendarChanged(boolean newValue) {
        model.backupCalendarChanged(newValue);
    }

    @Override
    public void restoreBackupClicked(boolean suppressNoWifiAvailable) {
        // The choice reaches the model before the permission check and before the restore that may
        // follow it.
        model.suppressWifiCheckChanged(suppressNoWifiAvailable);
        // take(1) reads only the first emitted state and then completes, so each click triggers
        // one permission request rather than one per later state change.
        model.stateObservable()
                .take(1)
                .subscribe(currentState -> view.checkPermissions(getMandatoryPermissions(currentState)));
    }

    @Override
    public void mandatoryPermissionChecked(boolean isGranted) {
        // isGranted is the view's answer to checkPermissions. Progress is shown before
        // restoreBackup so that it covers the operation, and renderState or handleErrorState hides
        // it again.
        if (isGranted) {
            view.showProgress();
            model.restoreBackup();
        } else {
            view.showNotAllMandatoryPermissionsGranted();
        }
    }

    /**
     * Storage read and write are needed if any of photos, audios or videos is on, and contacts
     * read and write if contacts is on; calendar adds nothing. Example: photos and contacts on
     * gives WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, WRITE_CONTACTS, READ_CONTACTS, and
     * nothing selected gives an empty array.
     */
    private String[] getMandatoryPermissions(BackupDetailsModel.State currentState) {
        List<String> permissions = new ArrayList<>();

        final boolean includeContacts = currentState.includeContacts;
        final boolean anyMediaBackup = currentState.includePhotos ||
                currentState.includeAudios ||
                currentState.includeVideos;

        if (anyMediaBackup) {
            permissions.add(WRITE_EXTERNAL_STORAGE);
            permissions.add(READ_EXTERNAL_STORAGE);
        }
        if (includeContacts) {
            permissions.add(WRITE_CONTACTS);
            permissions.add(READ_CONTACTS);
        }

        return permissions.toArray(new String[permissions.size()]);
    }

    private void renderState(BackupDetailsModel.State state) {
        // A restoring state ends this screen: progress is hidden and the view returns to the main
        // screen without rendering that state.
        if (state.restoring) {
            view.hideProgress();
            view.navigateBackToMainScreen();
        } else {
            view.renderState(state);
        }
    }

    /**
     * Progress is hidden first for every error. The type checks run in order and the first match
     * wins, and any other Throwable is turned into text by the message factory.
     */
    private void handleErrorState(Throwable t) {
        view.hideProgress();
        if (t instanceof LowBatteryLevelBackupException) {
            view.showLowBatteryLevelDialog();
        } else if (t instanceof LowDeviceSpaceBackupException) {
            view.showLowFreeDeviceSpaceDialog();
        } else if (t instanceof NoWifiAvailableBackupException) {
            view.showOnlyMobileNetworkAvailableDialog();
        } else if (t instanceof SdkIsProcessingException) {
            view.showBackupAlreadyRunningMessage();
        } else {
            view.showMessage(backupExceptionMessageFactory.create(t));
        }
    }
}
