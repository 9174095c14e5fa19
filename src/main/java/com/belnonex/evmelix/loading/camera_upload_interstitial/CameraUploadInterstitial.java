package com.belnonex.evmelix.loading.camera_upload_interstitial;

import android.app.Activity;

import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;

import io.reactivex.Single;

/**
 * Contract for the camera-upload introduction screen. The presenter receives UI events through
 * Presenter, drives dialogs, permission requests, the folder list and closing through View, and
 * reads or changes upload state through Model. Model.sourceFoldersExist answers asynchronously as
 * a Single, while the other model calls return directly.
 */
interface CameraUploadInterstitial {
    interface View {
        void showNoSelectedFoldersDialog();
        void close();
        void showBatteryOptimizationSettings();
        void askStoragePermission();
        void showBatteryOptimizationDialog();
        void disableAutoUploadSwitcher();
        void showFoldersForUpload();
    }

    interface Presenter {
        void attach(View view);
        void onUploadActivationStateChanged(final boolean state);
        void onSkipBatteryOptimizationClick();
        void onBatteryOptimizationDialogPositiveClick();
        void onSourceFoldersDialogDismissed();
        /**
         * Receives the navigator and the current activity, so the presenter can route away from
         * the screen itself.
         */
        void onContinueClicked(boolean isAutoUploadActivated,
                               final ActivityScreenNavigator activityScreenNavigator,
                               final Activity currentActivity);
        void detach();
    }

    interface Model {
        Single<Boolean> sourceFoldersExist();
        void startPickerForResult(BaseSpyableActivity baseSpyableActivity, Action callback, DisposableStorage disposableStorage);
        void startAutoUpload();
        boolean isBatteryOptimizationEnable();
        void completeIntroduction();
    }
}
