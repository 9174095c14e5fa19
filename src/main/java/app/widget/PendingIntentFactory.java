/*
 * Builds PendingIntents that open MainActivity once onboarding is completed, or OnboardingActivity
 * before then, with a boolean extra named after the requested action. One more wraps the battery
 * settings intent. Every PendingIntent passes through wrapPendingIntent.
 */
package app.widget;

import app.common.BatteryOptimizationUtils;
import app.di2.AppComponent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.onboarding.OnboardingActivity;

public final class PendingIntentFactory {

    private final Context context;

    public PendingIntentFactory(Context context) {
        this.context = context;
    }

    private PendingIntent activityPendingIntent(String action) {
        return wrapPendingIntent(buildIntent(action));
    }

    /**
     * The request code is the current time cast to int, which keeps the low 32 bits and may be
     * negative. Calls in different milliseconds get different codes, so earlier PendingIntents for
     * the same target are neither replaced nor updated. From Android 12 (S) a mutability flag is
     * required, so that branch uses FLAG_IMMUTABLE; older versions use FLAG_UPDATE_CURRENT.
     */
    private PendingIntent wrapPendingIntent(Intent intent) {
        int requestCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestCode = (int) System.currentTimeMillis();
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            requestCode = (int) System.currentTimeMillis();
            return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Onboarding state is read from the AppComponent on every call, so the target follows the
     * current setting. CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target instead
     * of stacking a new one. The action string becomes an extra key set to true, for example
     * SHOW_UPLOAD_TAB=true.
     */
    private Intent buildIntent(String action) {
        return (
                AppComponent.from(context).getPreferenceSettingsManager().isOnboardingCompleted()
                        ? MainActivity.newIntent(context)
                        : OnboardingActivity.createHomeIntent(context)
        )
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(action, true);
    }

    public PendingIntent openApp() {
        return activityPendingIntent("OPEN_APP");
    }

    public PendingIntent showBackupsTab() {
        return activityPendingIntent("SHOW_BACKUPS_TAB");
    }

    public PendingIntent getDefaultPendingIntent() {
        return wrapPendingIntent(BatteryOptimizationUtils.batterySettingsIntent());
    }

    public PendingIntent showFavouritesTab() {
        return activityPendingIntent("SHOW_FAVOURITES_TAB");
    }

    /**
     * Adds the result path, file name and completion flag on top of the action extra from
     * buildIntent.
     */
    public PendingIntent shareResultIntent(String action, String resultPath, String fileName, boolean sharingCompleted) {
        Intent intent = buildIntent(action);
        intent.putExtra("RESULT_PATH", resultPath);
        intent.putExtra("FILE_NAME_TO_SHARE_FROM_WIDGET", fileName);
        intent.putExtra("SHARING_COMPLETED", sharingCompleted);
        return wrapPendingIntent(intent);
    }

    public PendingIntent showUploadTab() {
        return activityPendingIntent("SHOW_UPLOAD_TAB");
    }
}
