/*
 * Wraps a BackupSDKException from the backup SDK in this module's unchecked error hierarchy and
 * exposes the wrapped exception through a public final field.
 */
package com.syvera.general.exceptions;

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;

public class NativeBackupSdkException extends BackupException {
    public final BackupSDKException nativeBackupException;

    public NativeBackupSdkException(BackupSDKException nativeBackupException) {
        super("NativeBackupSdkBackupException");
        this.nativeBackupException = nativeBackupException;
    }
}
