package app.backup13

/**
 * The two dates are plain strings, so no date format is enforced here.
 */
data class SummaryStatusBundle(
    val lastBackupAvailable: Boolean,
    val lastBackupDate: String,
    val nextBackupDate: String,
    val wasSuccess: Boolean
)
