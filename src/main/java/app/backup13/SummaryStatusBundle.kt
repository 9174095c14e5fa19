/*
 * Immutable value pairing last and next backup dates with availability and success flags.
 */
package app.backup13

data class SummaryStatusBundle(
    @get:JvmName("isLastBackupAvailable") val lastBackupAvailable: Boolean,
    val lastBackupDate: String,
    val nextBackupDate: String,
    @get:JvmName("isWasSuccess") val wasSuccess: Boolean
)
