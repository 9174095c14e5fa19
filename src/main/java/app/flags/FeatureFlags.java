package app.flags;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public final class FeatureFlags {

    /** The release name of the Android version, for example "13". */
    public static final String osVersion = Build.VERSION.RELEASE;

    private FeatureFlags() {
    }

    /** True from Android 10 (API 29) on. */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** True from Android 12 (API 31) on. */
    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** True where MediaStore can map a document to its media entry (Android 10, API 29, on). */
    public static boolean isMediaStoreEnabled() {
        return isAtLeastQ();
    }
}
