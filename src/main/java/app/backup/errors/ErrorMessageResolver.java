/*
 * Maps a backup failure to a user-facing message loaded from app resources through the held
 * Context. describe delegates to errorMessage, which tests the throwable against a fixed chain of
 * exception types and returns the message of the first match. Two types are examined further: an
 * already-working SDK error is refined by the operation it conflicts with. A native SDK error is
 * unwrapped, and its wrapped exception, that exception's cause and the cause's cause are matched
 * against a second chain. A throwable matching nothing, null included, yields the generic
 * unexpected-error message.
 */
package app.backup.errors;

import app.backup2.ResourceIds;

import android.content.Context;

import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.AlreadyRunningBackupException;
import com.belnonex.evmelix.backup.general.exceptions.AlreadyUpToDateBackupException;
import com.belnonex.evmelix.backup.general.exceptions.ConnectionChangedException;
import com.belnonex.evmelix.backup.general.exceptions.ConnectionProblemBackupException;
import com.belnonex.evmelix.backup.general.exceptions.DeleteBackupException;
import com.belnonex.evmelix.backup.general.exceptions.DownloadFileBackupException;
import com.belnonex.evmelix.backup.general.exceptions.InterruptedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.InterruptedRestoreException;
import com.belnonex.evmelix.backup.general.exceptions.LoadAvailableBackupsException;
import com.belnonex.evmelix.backup.general.exceptions.LowAccountStorageBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowBatteryLevelBackupException;
import com.belnonex.evmelix.backup.general.exceptions.LowDeviceSpaceBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NativeBackupSdkException;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NoWifiAvailableBackupException;
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException;
import com.belnonex.evmelix.backup.general.exceptions.PreviewLoadingBackupException;
import com.belnonex.evmelix.backup.general.exceptions.UploadFileBackupException;

import de.belnonex.backupsdk.Backup.Exceptions.AlreadyRunningException;
import de.belnonex.backupsdk.Backup.Exceptions.BackupCorruptException;
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Exceptions.RemoteFileNotExistsException;
import de.belnonex.backupsdk.Backup.Exceptions.VersionConflictException;

import app.backup7.BackupAction2;
import app.sdk.errors.SdkAlreadyWorkingException;

/**
 * Holds no state besides the Context, so each describe call depends only on the throwable and the
 * current resources.
 */
public class ErrorMessageResolver implements BackupRepository {
    /**
     * Source of every message string; held for the resolver's lifetime, so the resolver keeps this
     * Context reachable as long as it lives.
     */
    private final Context context;

    /**
     * Package-private, so code outside this package obtains instances through
     * ErrorMessageResolverProvider.newResolver or its factory.
     */
    ErrorMessageResolver(Context context) {
        this.context = context;
    }

    /**
     * Starts from the generic unexpected message and replaces it only when the conflicting
     * operation is a restore or a load of available backups; a null or any other operation keeps
     * the generic text. For example, a conflicting BackupAction2.Restore yields the
     * restore-running cause text.
     */
    private String resolveCauseMessage(SdkAlreadyWorkingException err) {
        String cause = getString(ResourceIds.sessions_error_unexpected);
        if (err.getConflictingOperation() != null && err.getConflictingOperation() instanceof BackupAction2.Restore) {
            cause = getString(ResourceIds.sessions_restore_running_cause);
        } else if (err.getConflictingOperation() != null && err.getConflictingOperation() instanceof BackupAction2.LoadAvailableBackups) {
            cause = getString(ResourceIds.SetupRestoreBackupLoadingTextAlreadyRunning);
        }
        return cause;
    }

    /**
     * Every message in this class is looked up here, so the text follows the Context's current
     * resources and configuration on each call.
     */
    private String getString(final int errorMessage) {
        return context.getString(errorMessage);
    }

    /**
     * Matches when AlreadyRunningException is the SDK exception itself or either of its first two
     * causes.
     */
    private boolean isAlreadyRunning(BackupSDKException e) {
        return isCauseInstanceOf(e, AlreadyRunningException.class) || e instanceof AlreadyRunningException;
    }

    // Matches the exception itself, its cause or the cause of its cause.
    private boolean isCauseInstanceOf(BackupSDKException e, Class<?> cls) {
        // Uses isAssignableFrom on the runtime class, so it matches when that class is cls or a
        // subtype of cls. It looks at most two cause levels deep.
        Throwable cause = e.getCause();
        // A null cause ends the search early, so an exception without a cause is matched only
        // against its own class.
        boolean isCause = cause != null && cls.isAssignableFrom(cause.getClass());
        boolean isCauseOfCause = cause != null && cause.getCause() != null && cls.isAssignableFrom(cause.getCause().getClass());
        return cls.isAssignableFrom(e.getClass()) || isCause || isCauseOfCause;
    }

    /**
     * Precondition: sdkException must be non-null, because isCauseInstanceOf reads its class and
     * cause. Checks run top to bottom and the first hit wins, so an SDK exception caused by a
     * ContactException that in turn wraps a RemoteFileNotExistsException gets the contact message.
     */
    private String nativeErrorMessage(NativeBackupSdkException e) {
        // Messages are chosen from the wrapped SDK exception and its causes, not from the
        // NativeBackupSdkException wrapper itself.
        BackupSDKException sdkException = e.sdkException;
        // Missing Wi-Fi and a changed connection share one message, and a corrupt backup reuses
        // the restore-failed text.
        return isAlreadyRunning(sdkException) ? getString(ResourceIds.sessions_error_run) :
                isCauseInstanceOf(sdkException, BackupCorruptException.class) ? getString(ResourceIds.sessions_restore_failed) :
                        isCauseInstanceOf(sdkException, ContactException.class) ? getString(ResourceIds.sessions_error_contact) :
                                isCauseInstanceOf(sdkException, RemoteFileNotExistsException.class) ? getString(ResourceIds.sessions_error_404) :
                                        isCauseInstanceOf(sdkException, NoInternetAvailableBackupException.class) ? getString(ResourceIds.sessions_error_net) :
                                                isCauseInstanceOf(sdkException, ConnectionProblemBackupException.class) ? getString(ResourceIds.sessions_error_connection) :
                                                        isCauseInstanceOf(sdkException, NoWifiAvailableBackupException.class) ||
                                                                isCauseInstanceOf(sdkException, ConnectionChangedException.class) ? getString(ResourceIds.sessions_error_wifi) :
                                                                isCauseInstanceOf(sdkException, InterruptedBackupException.class) ? getString(ResourceIds.sessions_backup_interrupted) :
                                                                        isCauseInstanceOf(sdkException, InterruptedRestoreException.class) ? getString(ResourceIds.sessions_restore_interrupted) :
                                                                                isCauseInstanceOf(sdkException, UploadFileBackupException.class) ? getString(ResourceIds.sessions_backup_failed) :
                                                                                        isCauseInstanceOf(sdkException, DownloadFileBackupException.class) ? getString(ResourceIds.sessions_restore_failed_download_error) :
                                                                                                isCauseInstanceOf(sdkException, VersionConflictException.class) ? getString(ResourceIds.sessions_error_version_mismatch) :
                                                                                                        getString(ResourceIds.sessions_error_unexpected);
    }

    /**
     * Order matters: the chain returns on the first instanceof that holds, so a throwable that is
     * an instance of several listed types, for instance through subclassing, gets the earliest
     * message. NativeBackupSdkException is tested last, just before the fallback, so any earlier
     * listed type it also extends takes precedence. A null throwable fails every instanceof and
     * falls through to the unexpected-error message.
     */
    private String errorMessage(Throwable backupError) {
        // Some types share a message: NoWifiAvailable and ConnectionChanged both map to the Wi-Fi
        // text, and AlreadyRunningBackupException gets the same run message that
        // nativeErrorMessage uses for a wrapped AlreadyRunningException.
        return backupError instanceof AllPermissionsDeniedBackupException ? getString(ResourceIds.sessions_error_failed_permission) :
                (backupError instanceof NotAllNecessaryPermissionsGrantedException ? getString(ResourceIds.SetupProgressErrorPermission) :
                        (backupError instanceof AlreadyUpToDateBackupException ? getString(ResourceIds.sessions_error_2) :
                                (backupError instanceof AlreadyRunningBackupException ? getString(ResourceIds.sessions_error_run) :
                                        (backupError instanceof DeleteBackupException ? getString(ResourceIds.sessions_error_delete) :
                                                (backupError instanceof NoInternetAvailableBackupException ? getString(ResourceIds.sessions_error_net) :
                                                        (backupError instanceof ConnectionProblemBackupException ? getString(ResourceIds.sessions_error_connection) :
                                                                (backupError instanceof PreviewLoadingBackupException ? getString(ResourceIds.sessions_error_3) :
                                                                        (backupError instanceof InterruptedBackupException ? getString(ResourceIds.sessions_backup_interrupted) :
                                                                                (backupError instanceof InterruptedRestoreException ? getString(ResourceIds.sessions_restore_interrupted) :
                                                                                        (backupError instanceof SdkAlreadyWorkingException ? resolveCauseMessage((SdkAlreadyWorkingException) backupError) :
                                                                                                (backupError instanceof LoadAvailableBackupsException ? getString(ResourceIds.sessions_error_full) :
                                                                                                        (backupError instanceof LowAccountStorageBackupException ? getString(ResourceIds.sessions_error_storage) :
                                                                                                                (backupError instanceof LowBatteryLevelBackupException ? getString(ResourceIds.sessions_info_power) :
                                                                                                                        (backupError instanceof NoWifiAvailableBackupException ||
                                                                                                                                backupError instanceof ConnectionChangedException ? getString(ResourceIds.sessions_error_wifi) :
                                                                                                                                (backupError instanceof LowDeviceSpaceBackupException ? getString(ResourceIds.sessions_info_space) :
                                                                                                                                        (backupError instanceof UploadFileBackupException ? getString(ResourceIds.sessions_backup_failed) :
                                                                                                                                                (backupError instanceof DownloadFileBackupException ? getString(ResourceIds.sessions_restore_failed_download_error) :
                                                                                                                                                        (backupError instanceof NativeBackupSdkException ? nativeErrorMessage((NativeBackupSdkException) backupError) :
                                                                                                                                                                getString(ResourceIds.sessions_error_unexpected)))))))))))))))))));
    }

    /**
     * Callers receive exactly the errorMessage result; no extra formatting or fallback is added
     * here.
     */
    @Override
    public String describe(Throwable backupError) {
        return errorMessage(backupError);
    }
}
