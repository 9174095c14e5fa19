/*
 * Decides whether a backup has hit the case where it started on Wi-Fi, now runs on cellular, and
 * was a manual trigger limited to Wi-Fi. test unpacks a BackupSwitchParams and hands its three
 * fields to one check.
 */
package app.backup8

import app.backup7.BackupAction2
import app.filter4.Predicate
import app.providers.ConnectionType

class BackupSwitchPredicate : Predicate<BackupSwitchParams> {

    override fun test(value: BackupSwitchParams): Boolean {
        return matchesSwitchCondition(value.initialConnectionInfo, value.currentConnectionInfo, value.backupOperationType)
    }

    private fun matchesSwitchCondition(initialConnectionInfo: ConnectionType, currentConnectionInfo: ConnectionType, backupOperationType: BackupAction2.Trigger): Boolean {
        // All four conditions must hold. The `is Manual` check comes first so that Kotlin
        // smart-casts the trigger and `wifiOnly` can be read. Any other trigger or connection pair
        // gives false.
        return backupOperationType is BackupAction2.Trigger.Manual
                && initialConnectionInfo is ConnectionType.WifiConnection
                && currentConnectionInfo is ConnectionType.CellularConnection
                && backupOperationType.wifiOnly

    }


}
