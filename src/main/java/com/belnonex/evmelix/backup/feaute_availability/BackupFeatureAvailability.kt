/*
 * Reports the backup feature as available; available() returns true unconditionally.
 */
package com.belnonex.evmelix.backup.feaute_availability

import com.belnonex.evmelix.core.utils.availability.Availability

class BackupFeatureAvailability : Availability {
    override fun available(): Boolean = true
}
