/*
 * Builds a BackupCreationValidatorImpl from five injected collaborators: account space, device
 * space, battery level, network connection and a BackupCalculator. Each create() call returns a
 * new validator, so callers don't have to wire it themselves.
 */
package com.belnonex.evmelix.backup.general.validators.backup_validator

import com.syvera.general.AccountSpaceLoader
import com.syvera.general.BatteryLevelProvider
import com.syvera.general.DeviceSpaceLoader
import com.syvera.general.NetworkConnectionManager
import com.syvera.general.validators.backup_validator.BackupCreationValidator
import com.syvera.general.validators.backup_validator.BackupCreationValidatorImpl
import com.syvera.utils.BackupCalculator
import javax.inject.Inject

class BackupCreationValidatorFactory @Inject constructor(
    private val accountSpaceLoader: AccountSpaceLoader,
    private val deviceSpaceLoader: DeviceSpaceLoader,
    private val batteryLevelProvider: BatteryLevelProvider,
    private val networkConnectionManager: NetworkConnectionManager,
    private val backupCalculator: BackupCalculator
) {

    fun create(): BackupCreationValidator {
        // Arguments follow the BackupCreationValidatorImpl constructor order. The instance is new
        // on every call, but the injected collaborators passed into it are the same references
        // each time.
        return BackupCreationValidatorImpl(
            accountSpaceLoader,
            deviceSpaceLoader,
            batteryLevelProvider,
            networkConnectionManager,
            backupCalculator
        )
    }
}
