/*
 * Chooses where to send the user: if the settings manager has not recorded the camera-upload
 * interstitial as completed, the interstitial activity opens; otherwise the main activity starts
 * without animation. Each public entry point runs this completion check first.
 */
package draterel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class Navigator {

    private final PreferenceSettingsManager settingsManager;

    public Navigator(PreferenceSettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Has a side effect: when the interstitial is not completed, the postponed flag is also
     * cleared before returning false.
     */
    private boolean isInterstitialCompleted() {
        if (!settingsManager.isCameraUploadInterstitialCompleted()) {
            settingsManager.setCameraUploadInterstitialPostponed(false);
            return false;
        }
        return true;
    }

    private void openMain(Activity activity, String callingActivityTag) {
        // The intent flag and overridePendingTransition(0, 0) together suppress the transition
        // animation.
        Intent intent = MainActivity.newIntent(activity).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // A null tag leaves the extra out entirely.
        if (callingActivityTag != null) {
            intent.putExtra("CALLING_ACTIVITY_TAG", callingActivityTag);
        }

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public void showCameraUploadInterstitial(Context context) {
        // Does nothing once completed, with no fallback to main, unlike openHome.
        if (!isInterstitialCompleted()) {
            Intent intent = CameraUploadInterstitialActivity.createIntent(context);
            context.startActivity(intent);
        }
    }

    public void openHome(Activity activity) {
        if (!isInterstitialCompleted()) {
            Intent intent = CameraUploadInterstitialActivity.createIntent(activity);
            activity.startActivity(intent);
        } else {
            // Same as openMain with no tag.
            Intent startIntent = MainActivity.newIntent(activity).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(startIntent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Same rule as openHome, but main receives the caller tag.
     */
    public void navigateWithTag(Activity activity, String callingActivityTag) {
        if (!isInterstitialCompleted()) {
            Intent intent = CameraUploadInterstitialActivity.createIntent(activity);
            activity.startActivity(intent);
        } else {
            openMain(activity, callingActivityTag);
        }
    }
}
