/*
 * Static device-state helpers: whether a user is present, the default display's size, the app's
 * orientation, and forcing a Configuration's font scale to 1.
 */
package app.display2;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.view.Display;
import android.view.WindowManager;

public abstract class DisplayUtils {

    // True when the device is not locked and the screen is interactive.
    public static boolean isUserPresent(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !(((keyguardManager.inKeyguardRestrictedInputMode()) || !powerManager.isInteractive()));
    }
    /**
     * Kept in one place so the deprecation warning for getDefaultDisplay is suppressed once for
     * both size getters.
     */
    @SuppressWarnings("deprecation")
    protected static Display getDefaultDisplay2(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }
    /**
     * These deprecated Display getters report the size available to the app, which can leave out
     * system bars, so the result may be smaller than DefaultScreenQuery's real size.
     */
    public static int getDisplayWidth(Context context) {
        return getDefaultDisplay2(context).getWidth();

    }

    public static int getDisplayHeight(Context context) {

        return getDefaultDisplay2(context).getHeight();
    }

    public static int getOrientation(Context context) {
        // Reads the application context's configuration rather than the given context's, so an
        // Activity with its own configuration override can report something different.
        return context.getApplicationContext()
                .getResources().getConfiguration().orientation;

    }

    public static boolean isPortrait(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void resetFontScale(Context context) {
        // Mutates the Configuration object returned by the resources in place; no new
        // Configuration is built or applied here.
        Configuration configuration = context.getResources().getConfiguration();
        applyFontScaleOne(configuration);
    }

    public static void applyFontScaleOne(Configuration configuration) {
        // 1.0f is the unscaled default, so text sized in sp renders as if the user's font size
        // setting were normal.
        configuration.fontScale = 1.0f;
    }
}
