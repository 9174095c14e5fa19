/*
 * Supplies a do-nothing view that the presenter installs on detach, so calls that arrive after the
 * screen is gone have no effect.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

public final class NullCameraUploadInterstitialView implements CameraUploadInterstitial.View {
    /**
     * The only instance; the private constructor prevents any others.
     */
    public static final CameraUploadInterstitial.View INSTANCE = new NullCameraUploadInterstitialView();

    private NullCameraUploadInterstitialView() {
    }

    @Override
    public void showNoSelectedFoldersDialog() {
    }

    @Override
    public void showFoldersForUpload() {
    }

    @Override
    public void askStoragePermission() {
    }

    @Override
    public void close() {
    }

    @Override
    public void disableAutoUploadSwitcher() {
    }

    @Override
    public void showBatteryOptimizationDialog() {
    }

    @Override
    public void showBatteryOptimizationSettings() {
    }
}
