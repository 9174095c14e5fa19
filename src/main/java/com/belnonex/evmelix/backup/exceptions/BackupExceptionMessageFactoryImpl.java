/*
 * Maps backup and restore failures to localized user-facing strings from Android resources. create
 * delegates to mapToMessage, which tests the throwable against application-level exception types
 * in a fixed order. SdkIsProcessingException is further split by the operation it reports as
 * running. NativeBackupSdkException is unwrapped into the SDK's own exception, whose type is
 * searched for in that exception and up to two levels of its cause chain. Anything not recognized
 * falls back to the unknown-exception string, so every path ends in a resource string.
 */
package com.belnonex.evmelix.backup.exceptions;

import android.content.Context;

import com.syvera.general.backup_sdk_model.OperationType;
import com.belnonex.evmelix.backup.general.exceptions.ConnectionChangedException;
import com.syvera.general.backup_sdk_model.exceptions.SdkIsProcessingException;
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException;
import com.belnonex.evmelix.backup.general.exceptions.AlreadyRunningBackupException;
import com.belnonex.evmelix.backup.general.exceptions.AlreadyUpToDateBackupException;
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
import com.belnonex.evmelix.R;

import de.belnonex.backupsdk.Backup.Exceptions.AlreadyRunningException;
import de.belnonex.backupsdk.Backup.Exceptions.BackupCorruptException;
import de.belnonex.backupsdk.Backup.Exceptions.ContactException;
import de.belnonex.backupsdk.Backup.Exceptions.RemoteFileNotExistsException;
import de.belnonex.backupsdk.Backup.Exceptions.VersionConflictException;

import javax.inject.Inject;

public class BackupExceptionMessageFactoryImpl implements BackupExceptionMessageFactory {

    /**
     * Used only to resolve string resources, so messages follow this Context's current locale and
     * configuration.
     */
    private final Context context;

    @Inject
    BackupExceptionMessageFactoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public String create(Throwable e) {
        // A null throwable fails every instanceof test below and so yields the unknown-exception
        // message.
        return mapToMessage(e);
    }

    private String mapToMessage(Throwable e) {

        String message;

        // Branches are tested top to bottom and the first match wins, so if one of these types
        // extends another, moving a branch changes which message appears.
        if (e instanceof AllPermissionsDeniedBackupException) {
            message = getString(R.string.all_permissions_are_denied);
        } else if (e instanceof NotAllNecessaryPermissionsGrantedException) {
            message = getString(R.string.not_all_necessary_permissions_are_granted);
        } else if (e instanceof AlreadyUpToDateBackupException) {
            message = getString(R.string.backup_is_already_up_to_date);
        } else if (e instanceof AlreadyRunningBackupException) {
            message = getString(R.string.backup_is_already_running);
        } else if (e instanceof DeleteBackupException) {
            message = getString(R.string.delete_backup_error);
        } else if (e instanceof NoInternetAvailableBackupException) {
            message = getString(R.string.err_no_internet);
        } else if (e instanceof ConnectionProblemBackupException) {
            message = getString(R.string.err_connection_problem);
        }  else if (e instanceof PreviewLoadingBackupException) {
            message = getString(R.string.backup_and_restore_load_backup_preview_error);
         } else if (e instanceof InterruptedBackupException) {
            message = getString(R.string.backup_was_stopped);
        } else if (e instanceof InterruptedRestoreException) {
            message = getString(R.string.restore_was_stopped);
        } else if (e instanceof SdkIsProcessingException) {
            // The preceding instanceof guarantees the cast succeeds; the message then depends on
            // which operation the SDK reports as running.
            message = getErrorMessageForSdkIsProccessing((SdkIsProcessingException) e);
        } else if (e instanceof LoadAvailableBackupsException) {
            message = getString(R.string.load_available_backups_error);
        } else if (e instanceof LowAccountStorageBackupException) {
            message = getString(R.string.manual_backup_no_enough_space_for_backup_dialog_message);
        } else if (e instanceof LowBatteryLevelBackupException) {
            message = getString(R.string.manual_backup_low_battery_level_dialog_message);
        } else if (e instanceof NoWifiAvailableBackupException || e instanceof ConnectionChangedException) {
            message = getString(R.string.manual_backup_no_mobile_network_available_dialog_title);
        } else if (e instanceof LowDeviceSpaceBackupException) {
            message = getString(R.string.manual_backup_low_device_storage);
        } else if (e instanceof UploadFileBackupException) {
            message = getString(R.string.backup_upload_file_error);
        } else if (e instanceof DownloadFileBackupException) {
            message = getString(R.string.backup_download_file_error);
        } else if (e instanceof NativeBackupSdkException) {
            // Native SDK failures are mapped by the wrapped SDK exception's type and its causes,
            // not by the wrapper class itself.
            message = mapNativeSdkException((NativeBackupSdkException) e);
        } else {
            // Any other throwable, including null and unrelated runtime exceptions, gets the
            // generic message.
            message = getString(R.string.unknown_exception);
        }

        return message;
    }

    private String getErrorMessageForSdkIsProccessing(SdkIsProcessingException exception) {
        // Starts from the generic message and keeps it when no operation is reported or the
        // operation is neither Backup nor Restore.
        String message = getString(R.string.unknown_exception);
        if (exception.getRunnedOperation() != null &&
                exception.getRunnedOperation() instanceof OperationType.Backup) {
            message = getString(R.string.backup_is_processing);
        } else if (exception.getRunnedOperation() != null &&
                exception.getRunnedOperation() instanceof OperationType.Restore) {
            message = getString(R.string.restore_is_processing);
        }
        return message;
    }

    private String mapNativeSdkException(NativeBackupSdkException exception) {

        String message;

        // The wrapped SDK exception must be non-null, because the helper checks call getCause() on
        // it.
        de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException nativeBackupException = exception.sdkException;

        // Checked first, so an already-running error found anywhere in the examined chain wins
        // over every match below; for example a BackupCorruptException whose cause is an
        // AlreadyRunningException maps to the already-running message.
        if (isAlreadyRunningException(nativeBackupException)) {
            message = getString(R.string.backup_is_already_running);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, BackupCorruptException.class)) {
            message = getString(R.string.remote_backup_is_corrupted);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, ContactException.class)) {
            message = getString(R.string.backup_contacts_error);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, RemoteFileNotExistsException.class)) {
            message = getString(R.string.backup_remote_file_not_exist);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, NoInternetAvailableBackupException.class)) {
            message = getString(R.string.err_no_internet);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, ConnectionProblemBackupException.class)) {
            message = getString(R.string.err_connection_problem);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, NoWifiAvailableBackupException.class) ||
                isNativeBackupExceptionInstanceOf(nativeBackupException, ConnectionChangedException.class)) {
            message = getString(R.string.manual_backup_no_mobile_network_available_dialog_title);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, InterruptedBackupException.class)) {
            message = getString(R.string.backup_was_stopped);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, InterruptedRestoreException.class)) {
            message = getString(R.string.restore_was_stopped);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, UploadFileBackupException.class)) {
            message = getString(R.string.backup_upload_file_error);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, DownloadFileBackupException.class)) {
            message = getString(R.string.backup_download_file_error);
        } else if (isNativeBackupExceptionInstanceOf(nativeBackupException, VersionConflictException.class)) {
            // Checked last, so a chain holding both a version conflict and, say, an upload error
            // reports the upload error.
            message = getString(R.string.backup_version_conflict);
        } else {
            // A matching type deeper than the cause's cause is not found, so such chains fall back
            // to the generic message.
            message = getString(R.string.unknown_exception);
        }

        return message;
    }

    private boolean isAlreadyRunningException(de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException exception) {
        // True when the exception or one of its first two causes is an AlreadyRunningException or
        // a subtype of it.
        return isNativeBackupExceptionInstanceOf(exception, AlreadyRunningException.class) ||
               exception instanceof AlreadyRunningException;
    }

    // Checks the exception itself, its cause and the cause of its cause
    private boolean isNativeBackupExceptionInstanceOf(de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException exception, Class<?> exceptionType) {
        // A null cause ends the search early: both cause flags become false and only the
        // exception's own class is tested.
        Throwable causeException = exception.getCause();

        boolean causeOfCauseExceptionMatches;
        // Compares with Class.isAssignableFrom called on exceptionType, which is true when the
        // found exception's class is exceptionType itself or one of its subtypes.
        boolean causeExceptionMatches = causeException != null &&
                exceptionType.isAssignableFrom(causeException.getClass());

        // Worked example: with exceptionType ContactException and a chain of SDK exception, then
        // RuntimeException, then ContactException, causeExceptionMatches is false, this flag
        // becomes true, and the method returns true.
        causeOfCauseExceptionMatches = causeException == null?
                false :
                causeException.getCause() != null &&
                        exceptionType.isAssignableFrom(causeException.getCause().getClass());

        // A match at any one of the three levels is enough; the order of these checks does not
        // change the result.
        return  (exceptionType.isAssignableFrom(exception.getClass())) ||
                causeExceptionMatches ||
                causeOfCauseExceptionMatches;
    }

    private String getString(int stringId){
        // Context.getString throws Resources.NotFoundException when an id does not resolve; every
        // id passed here is an R.string constant from the app's resources.
        return context.getString(stringId);
    }
}
