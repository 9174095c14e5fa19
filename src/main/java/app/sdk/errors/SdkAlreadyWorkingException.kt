package app.sdk.errors

import app.backup7.BackupAction

/**
 * Carries both the operation that was refused and the one already running, which may be null.
 */
class SdkAlreadyWorkingException(val failedOperation: BackupAction, val conflictingOperation: BackupAction?) :
    Throwable("SDK is already work!")
