package features

import android.os.Build

/**
 * Build-time feature switches, and the platform checks that go with them. Unreleased features
 * (photo onboarding, the background job rewrite, large limits, relaxed spacing) are off.
 */
object FeatureFlags {
    const val PHOTO_ONBOARDING = false

    /** Content change notifications take flags from Android 7 on. */
    @JvmStatic
    fun supportsNotifyFlags(): Boolean = platform.FeatureFlags.isAtLeastN()

    @JvmStatic
    fun isEnabled(): Boolean = false

    /** Synced-folder changes tell the file picker about changed children where flags are taken. */
    @JvmStatic
    fun isFilePickerNotificationEnabled(): Boolean = supportsNotifyFlags()

    /** Error notifications of the copy/move worker (not enough space, general failure). */
    @JvmStatic
    fun isErrorNotificationsEnabled(): Boolean = true

    @JvmStatic
    fun isLargeLimitEnabled(): Boolean = false

    @JvmStatic
    fun isBackgroundJobRewriteEnabled(): Boolean = false

    /**
     * Widgets that resize with their cell size come with Android 12.
     */
    @JvmStatic
    fun isModernWidgetsEnabled(): Boolean = platform.FeatureFlags.isAtLeastS()

    @JvmStatic
    fun isMediaRetrieverSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1

    /**
     * MediaMetadataRetriever.getScaledFrameAtTime comes with Android 8.1.
     */
    @JvmStatic
    fun isScaledFrameSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}
