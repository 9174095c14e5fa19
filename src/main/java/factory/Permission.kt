package factory

/**
 * The app-level permissions the app asks for; PermissionGroupMapper maps each one to the Android
 * permission strings of the running platform level. [frequency] says how often the user may be
 * asked again.
 */
public enum class Permission(public val frequency: RequestFrequency = RequestFrequency.Once) {
    ACCESS_CAMERA,
    ACCESS_CALENDAR,
    ACCESS_CONTACTS,
    ACCESS_AUDIO,
    ACCESS_IMAGES,
    ACCESS_VIDEO,
    PICK_FILES,
    SAVE_FILES,
    SHOW_NOTIFICATIONS
}
