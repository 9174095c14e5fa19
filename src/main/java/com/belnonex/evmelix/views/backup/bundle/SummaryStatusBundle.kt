/*
 * Holds backup status values, with both dates kept as strings.
 */
package com.belnonex.evmelix.views.backup.bundle

data class SummaryStatusBundle(val lastBackupAvailable: Boolean, val lastBackupDate: String,
                               val nextBackupDate: String, val wasSuccess: Boolean)
