/*
 * Builds a RestoreBackupValidatorImpl from injected network, battery and device-space
 * collaborators, returning a new validator on each create() call.
 */
package com.belnonex.evmelix.backup.general.validators.restore_validator

import com.syvera.general.BatteryLevelProvider
import com.syvera.general.DeviceSpaceLoader
import com.syvera.general.NetworkConnectionManager
import com.syvera.general.validators.restore_validator.RestoreBackupValidator
import com.syvera.general.validators.restore_validator.RestoreBackupValidatorImpl
import javax.inject.Inject

class RestoreBackupValidatorFactory @Inject constructor(
    private val networkConnectionManager: NetworkConnectionManager,
    private val batteryLevelProvider: BatteryLevelProvider,
    private val deviceSpaceLoader: DeviceSpaceLoader
) {

    fun create(): RestoreBackupValidator {
        // Unlike backup creation, no account space loader or BackupCalculator is passed; the
        // arguments follow the impl constructor's order.
        return RestoreBackupValidatorImpl(
            networkConnectionManager,
            batteryLevelProvider,
            deviceSpaceLoader
        )
    }
}
