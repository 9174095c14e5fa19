/*
 * Wraps a backup SDK exception in a BackupException with a fixed message, keeping the original in
 * the public final sdkException field for handlers.
 */
package com.belnonex.evmelix.backup.general.exceptions;

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;

public class NativeBackupSdkException extends BackupException {
    public final BackupSDKException sdkException;

    public NativeBackupSdkException(BackupSDKException exception) {
        super("NativeBackupSdkBackupException");
        sdkException = exception;
    }
}
