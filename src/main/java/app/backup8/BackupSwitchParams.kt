/*
 * Carries the two connection types and the backup trigger that BackupSwitchPredicate evaluates
 * together.
 */
package app.backup8

import app.backup7.BackupAction2
import app.providers.ConnectionType

class BackupSwitchParams(val initialConnectionInfo: ConnectionType,
                         val currentConnectionInfo: ConnectionType,
                         val backupOperationType: BackupAction2.Trigger)
