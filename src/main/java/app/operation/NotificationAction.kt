/*
 * Maps notification button actions to the broadcast action strings that carry them, one string per
 * constant, and converts a received string back to its constant.
 */
package app.operation

enum class NotificationAction(val action: String) {
    PAUSE_ALL("background.job.notification.action.pause.all"),
    CANCEL_ALL("background.job.notification.action.cancel.all"),
    RESUME_ALL("background.job.notification.action.resume.all"),
    CLOSED("background.job.notification.action.closed"),

    PAUSE_ALL_FILE_PICKER("background.job.notification.action.pause.all_file_picker"),
    RESUME_ALL_FILE_PICKER("background.job.notification.action.resume.all_file_picker"),
    CLOSED_FILE_PICKER("background.job.notification.action.closed_file_picker");

    companion object {

        /**
         * Returns null when no constant has this exact string; it checks the constants in
         * declaration order.
         */
        fun fromLabel(value: String) = values().firstOrNull { it.action == value }
    }
}
