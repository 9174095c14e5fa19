/*
 * Error carrying the operation already in progress, which may be null.
 */
package com.syvera.general.backup_sdk_model.exceptions

import com.syvera.general.backup_sdk_model.OperationType

class AlreadyRunningBackupSdkModelException(val currentOperation: OperationType?) : Throwable("SDK already running.")
