/*
 * Tells whether the device runs at least a given Android release. Each check compares
 * Build.VERSION.SDK_INT with that release's version code, and the feature checks reuse the same
 * test.
 */
package platform;

import android.os.Build;

/**
 * Platform features by Android version.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /**
     * N is API 24; Q, below, is 29 and S is 31.
     */
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * R is API 30, which matches the method's name, just as TIRAMISU is 33 and UPSIDE_DOWN_CAKE is
     * 34 for the next two.
     */
    public static boolean isApi30OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isApi33OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isApi34OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /** Service.startForeground with a foreground service type (Android 10). */
    public static boolean isForegroundEnabled() {
        // Delegates to isAtLeastQ, so the two checks always give the same answer.
        return isAtLeastQ();
    }

    /** PendingIntent.FLAG_IMMUTABLE (Android 6). */
    public static boolean isImmutableFlagSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** PackageInfo.getLongVersionCode (Android 9). */
    public static boolean supportsLongVersionCode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** DocumentsContract.EXTRA_INITIAL_URI (Android 8). */
    public static boolean isInitialUriSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
