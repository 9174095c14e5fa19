package com.belnonex.evmelix.backup.general.exceptions

/**
 * Such exceptions mean backup wasn't performed due to current network status is inappropriate.
 */
abstract class InappropriateNetworkStateBackupException(message: String) : BackupException(message)
