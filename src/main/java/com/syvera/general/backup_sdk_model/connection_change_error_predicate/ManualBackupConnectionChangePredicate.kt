/*
 * Decides whether a change of connection during a manual backup should be reported as an error;
 * satisfied unpacks the bundle and passes its three parts to a private check.
 */
package com.syvera.general.backup_sdk_model.connection_change_error_predicate

import com.syvera.general.backup_sdk_model.OperationType
import com.syvera.general.connection_info.ConnectionInfo
import com.syvera.utils.Predicate

class ManualBackupConnectionChangePredicate : Predicate<ConnectionChangePredicateBundle> {

    override fun satisfied(value: ConnectionChangePredicateBundle): Boolean {
        return shouldProduceConnectionChangedError(value.initialConnectionInfo, value.currentConnectionInfo,
                value.backupOperationType)
    }

    private fun shouldProduceConnectionChangedError(
            initialConnectionInfo: ConnectionInfo,
            currentConnectionInfo: ConnectionInfo,
            backupOperationType: OperationType.Backup
    ): Boolean {
        // All four conditions must hold, so going from WiFi to None, any backup that is not
        // Manual, or a Manual backup without wifiOnly all give false.
        return backupOperationType is OperationType.Backup.Manual
                && initialConnectionInfo is ConnectionInfo.WiFi
                && currentConnectionInfo is ConnectionInfo.Cellular
                && backupOperationType.wifiOnly
    }
}
