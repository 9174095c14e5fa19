/*
 * Carries the refused operation and, if known, the conflicting one.
 */
package app.sdk.errors

import app.backup7.BackupAction2

class SdkAlreadyWorkingException(val failedOperation: BackupAction2, val conflictingOperation: BackupAction2?) :
    Throwable("SDK is already work!")
