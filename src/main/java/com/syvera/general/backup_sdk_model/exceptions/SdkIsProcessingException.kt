/*
 * Error holding the operation that failed and the running one, which may be null.
 */
package com.syvera.general.backup_sdk_model.exceptions

import com.syvera.general.backup_sdk_model.OperationType

class SdkIsProcessingException(val failedOperation: OperationType, val runnedOperation: OperationType?)
    : Throwable("SDK is already work!")
