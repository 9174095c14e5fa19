/*
 * Routes a launching screen either to the main screen or to the camera-upload introduction,
 * depending on a completion flag kept in PreferenceSettingsManager. Every public method reads that
 * flag through one private helper. While the flag is unset, that helper also switches camera photo
 * upload off, so each navigation call has a settings side effect. Main-screen launches turn off
 * transition animation both by intent flag and by overridePendingTransition.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class ActivityScreenNavigator {
    private final PreferenceSettingsManager preferenceSettingsManager;

    public ActivityScreenNavigator(PreferenceSettingsManager preferenceSettingsManager) {
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Passes the incoming intent to MainActivity.createIntentWithAction; the current activity is
     * not finished here.
     */
    public void navigateToMainActivity(Activity currentActivity, Intent intent) {
        if (isAutoUploadInterstitialHasBeenProceed()) {
            currentActivity.startActivity(MainActivity.createIntentWithAction(currentActivity, intent)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            // Zero resources for enter and exit remove the animation of this transition for the
            // outgoing side as well.
            currentActivity.overridePendingTransition(0, 0);
        } else {
            currentActivity.startActivity(CameraUploadInterstitialActivity.createIntent(currentActivity));
        }
    }

    /**
     * A null callingActivity is allowed; the main screen is then opened without the
     * CALLING_ACTIVITY_TAG extra.
     */
    public void navigateToNextActivity(Activity currentActivity, String callingActivity) {
        if (isAutoUploadInterstitialHasBeenProceed()) {
            navigateToMainActivity(currentActivity, callingActivity);
        } else {
            currentActivity.startActivity(CameraUploadInterstitialActivity.createIntent(currentActivity));
        }
    }

    private void navigateToMainActivity(Activity currentActivity, String callingActivity) {
        Intent mainScreenIntent = MainActivity.newIntent(currentActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (callingActivity != null) {
            mainScreenIntent.putExtra("CALLING_ACTIVITY_TAG", callingActivity);
        }
        currentActivity.startActivity(mainScreenIntent);
        currentActivity.overridePendingTransition(0, 0);
    }

    /**
     * Unlike the two methods above, this does nothing once the introduction is completed. It
     * accepts any Context, not only an Activity.
     */
    public void navigateToInterstitialActivity(Context currentActivity) {
        if (!isAutoUploadInterstitialHasBeenProceed()) {
            currentActivity.startActivity(CameraUploadInterstitialActivity.createIntent(currentActivity));
        }
    }

    /**
     * Returns the completion flag. When the flag is false, it also stores camera photo upload as
     * disabled, so upload stays off on every check until the introduction is completed.
     */
    private boolean isAutoUploadInterstitialHasBeenProceed() {
        if (!preferenceSettingsManager.autoUploadInterstitialHasBeenProceed()) {
            preferenceSettingsManager.setCameraPhotoUpload(false);
            return false;
        }
        return true;
    }
}
