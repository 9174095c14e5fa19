package factory

import kotlin.time.Duration.Companion.days

/**
 * The app's permissions, each standing for a group of platform permissions
 * (permission.media.PermissionGroupMapper expands them). frequency says how often the app may ask
 * again: notifications are asked for once a week at most, the others each time they are needed.
 */
public enum class Permission(public val frequency: RequestFrequency) {
    ACCESS_CAMERA(RequestFrequency.Once),
    ACCESS_CALENDAR(RequestFrequency.Once),
    ACCESS_CONTACTS(RequestFrequency.Once),
    ACCESS_AUDIO(RequestFrequency.Once),
    ACCESS_IMAGES(RequestFrequency.Once),
    ACCESS_VIDEO(RequestFrequency.Once),
    PICK_FILES(RequestFrequency.Once),
    SAVE_FILES(RequestFrequency.Once),
    SHOW_NOTIFICATIONS(RequestFrequency.OncePerPeriod(7.days)),
}
