package flags;

import android.os.Build;

/**
 * Platform features the app checks by the device's API level.
 */
public final class FeatureFlags {

    /** The OS version as reported to analytics. */
    public static final String TRACKED_OS_VERSION = Build.VERSION.RELEASE;

    private FeatureFlags() {
    }

    /** Android 13 (API 33) darkens web content through algorithmic darkening, not force-dark. */
    public static boolean isAlgorithmicDarkeningSupported() {
        return platform.FeatureFlags.isApi33OrHigher();
    }

    /** MediaStore.setRequireOriginal exists from Android 10 (API 29). */
    public static boolean isRequireOriginalSupported() {
        return platform.FeatureFlags.isAtLeastQ();
    }

    /** The larger widget layout needs the responsive widget sizes of Android 12 (API 31). */
    public static boolean isBigWidget() {
        return platform.FeatureFlags.isAtLeastS();
    }
}
