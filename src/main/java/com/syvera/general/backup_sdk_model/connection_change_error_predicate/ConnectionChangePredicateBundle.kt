/*
 * Groups the starting connection, the current connection and the backup's operation type into one
 * value for a predicate to test.
 */
package com.syvera.general.backup_sdk_model.connection_change_error_predicate

import com.syvera.general.backup_sdk_model.OperationType
import com.syvera.general.connection_info.ConnectionInfo

class ConnectionChangePredicateBundle(
        val initialConnectionInfo: ConnectionInfo,
        val currentConnectionInfo: ConnectionInfo,
        val backupOperationType: OperationType.Backup
)
