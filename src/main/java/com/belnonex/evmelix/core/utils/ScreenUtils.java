/*
 * Static helpers for display size and orientation, for pinning font scale to 1, and for telling
 * whether the device is in interactive use; sizes and metrics come from the window service's
 * default display.
 */
package com.belnonex.evmelix.core.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class ScreenUtils {
    private ScreenUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isPortraitOrientation(@NonNull Context context) {
        context.getResources().getConfiguration();
        // Reads orientation from the current resource configuration, so any value other than
        // portrait, including landscape or undefined, yields false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @SuppressWarnings("deprecation")
    public static int getDisplayWidth(@NonNull Context context) {
        Display d = getDisplay(context);
        return d.getWidth();
    }

    @SuppressWarnings("deprecation")
    public static int getDisplayHeight(@NonNull Context context) {
        Display d = getDisplay(context);
        return d.getHeight();
    }

    protected static Display getDisplay(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public static void adjustFontScale(@NonNull Context context,
                                       @NonNull final Configuration configuration) {
        // Skipped when the scale is already 1; otherwise forces 1, reloads the metrics from the
        // default display and sets scaledDensity to 1 × density so sp sizes match dp, then pushes
        // both back into the resources.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            final Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            resources.updateConfiguration(configuration, metrics);
        }
    }

    public static void adjustFontScale(@NonNull Context context, @NonNull ContextThemeWrapper context_) {
        // Edits a copy of the current configuration and applies it as an override on the wrapper,
        // which must happen before the wrapper's resources are first used.
        final Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1;
        context_.applyOverrideConfiguration(configuration);
    }

    @SuppressWarnings("deprecation")
    public static boolean isScreenOn(@NonNull final Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean screenOn;
        // A locked keyguard counts as screen off even if the display is lit; only otherwise is the
        // power manager's interactive state asked.
        if (km.inKeyguardRestrictedInputMode()) {
            screenOn = false;
        } else {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            screenOn = pm.isInteractive();
        }

        return screenOn;
    }
}
