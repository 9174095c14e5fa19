/*
 * Drives the camera upload interstitial screen, sitting between a view and a model. User events
 * such as the activation toggle, battery dialog clicks and continue arrive here. The presenter
 * asks the model on an IO thread whether source folders exist, then tells the view to show a
 * dialog, ask for storage permission or disable the switch. All subscriptions go into one
 * CompositeDisposable that detach clears, after which the view becomes a no-op instance. attach
 * must come before any event, because the view field starts null.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import android.app.Activity;

import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.utils.rx.IoToMainSingleTransformer;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class CameraUploadInterstitialPresenter implements CameraUploadInterstitial.Presenter, DisposableStorage {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts already disposed, so the first recheckUploadStatus can dispose it without a null
     * check. It tracks only the latest recheck.
     */
    private Disposable disposable = Disposables.disposed();
    private final CameraUploadInterstitial.Model model;
    private CameraUploadInterstitial.View view;

    @Inject
    CameraUploadInterstitialPresenter(CameraUploadInterstitialModel model) {
        this.model = model;
    }

    @Override
    public void attach(CameraUploadInterstitial.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.compositeDisposable.clear();
        // Using the no-op singleton instead of null means later calls, such as a picker callback,
        // do nothing after detach.
        this.view = NullCameraUploadInterstitialView.INSTANCE;
    }

    @Override
    public void onSourceFoldersDialogDismissed() {
        validateSourceFolders();
    }

    @Override
    public void onContinueClicked(boolean isCameraUploadActive, ActivityScreenNavigator navigator, Activity activity) {
        // The introduction is marked complete before the screen closes, whether or not upload was
        // switched on. Auto upload starts only when the caller reports it active.
        this.model.completeIntroduction();
        if (isCameraUploadActive) {
            this.model.startAutoUpload();
        }
        this.view.close();
        navigator.navigateToNextActivity(activity, "INTERSTITIAL_ACTIVITY_TAG");
    }

    @Override
    public void onUploadActivationStateChanged(boolean isActivated) {
        if (isActivated) {
            // Battery optimization is checked first. When it is enabled, folder validation waits
            // until the user skips, and the skip path then calls validateSourceFolders.
            if (this.model.isBatteryOptimizationEnable()) {
                this.view.showBatteryOptimizationDialog();
            } else {
                validateSourceFolders();
            }
        }
    }

    public void validateSourceFoldersIfActivated(boolean isActivated) {
        if (isActivated) {
            validateSourceFolders();
        }
    }

    private void validateSourceFolders() {
        // sourceFoldersExist is subscribed through IoToMainSingleTransformer, so the view is only
        // touched on the result thread. Errors are printed rather than rethrown.
        this.compositeDisposable.add(this.model.sourceFoldersExist().compose(new IoToMainSingleTransformer<>()).subscribe(sourceFoldersExist -> {
            if (!sourceFoldersExist) {
                this.view.showNoSelectedFoldersDialog();
            } else {
                this.view.askStoragePermission();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onBatteryOptimizationDialogPositiveClick() {
        this.view.showBatteryOptimizationSettings();
    }

    @Override
    public void onSkipBatteryOptimizationClick() {
        validateSourceFolders();
    }

    @Override
    public void addDisposableJob(Disposable disposable) {
        if (disposable != null) {
            this.compositeDisposable.add(disposable);
        }
    }

    public void recheckUploadStatus() {
        // Disposing the previous check first means at most one recheck result can reach the view.
        this.disposable.dispose();
        this.disposable = this.model.sourceFoldersExist().compose(new IoToMainSingleTransformer<>()).subscribe(isSelectedFolderExists -> {
            if (!isSelectedFolderExists) {
                this.view.disableAutoUploadSwitcher();
            }
        }, Throwable::printStackTrace);
        this.compositeDisposable.add(this.disposable);
    }

    public void onAddFolderClicked(BaseSpyableActivity activity) {
        this.model.startPickerForResult(activity, () -> {
            // Cancelling a pending recheck here stops a stale result from disabling the switch
            // after the user has picked a folder.
            this.disposable.dispose();
            this.view.showFoldersForUpload();
        }, this);
    }
}
