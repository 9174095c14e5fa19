/*
 * Turns backup SDK state changes into notifications for an attached BackupAndRestoreTask. attachTo
 * stores the task and subscribes to the SDK's state stream, keeping only backup and restore states
 * and sampling them once per second. render sorts each state into progress, success or failure and
 * builds the matching notification. Notifications go to the task's callbacks rather than being
 * posted here, so no notification is delivered while no task is attached. The constructor must
 * inject backupSdkModel before attachTo can subscribe, and detach ends the subscription and tells
 * the task.
 */
package com.belnonex.evmelix.utils.notifications;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.OperationType;
import com.syvera.general.backup_sdk_model.SummaryBundle;
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.BackupAndRestoreTask;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;

import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class BackupNotificationObserver {
    /**
     * These IDs come from the shared NotificationIds counter when the class is first loaded, so
     * they differ from the fixed IDs and from each other; progress and failure both use the
     * insistence ID.
     */
    public static final int BACKUP_INSISTENCE_NOTIFICATION_ID = NotificationIds.generateNotificationId();
    public static final int BACKUP_SUCCESS_NOTIFICATION_ID = NotificationIds.generateNotificationId();
    public static final int BACKUP_REMINDER_NOTIFICATION_ID = NotificationIds.generateNotificationId();
    public static final int BACKUP_TOTAL_PROGRESS = 100;
    /**
     * This field is filled by the injection call in the constructor; it stays non-private so the
     * generated members injector can assign it.
     */
    @Inject BackupSdkModel backupSdkModel;
    private final Context context;
    private final BackupNotificationFactory notificationFactory;
    /**
     * A single builder is reused for every progress update, and each update overwrites its title,
     * text, progress and time.
     */
    private final NotificationCompat.Builder progressNotificationBuilder;
    /**
     * Absent until attachTo; every display method does nothing while it is absent.
     */
    private Optional<BackupAndRestoreTask> task = Optional.absent();
    private Disposable backupSdkSubscription;

    public BackupNotificationObserver(Context context) {
        ApplicationComponent.from(context).inject(this);
        this.context = context;
        notificationFactory = BackupNotificationFactory.INSTANCE;
        progressNotificationBuilder = notificationFactory.createProgressNotificationBuilder(context);
    }

    public final void attachTo(BackupAndRestoreTask serviceBackupTask) {
        task = Optional.of(serviceBackupTask);
        // Any earlier subscription is disposed first, so attaching again does not leave two
        // streams rendering at once.
        if (backupSdkSubscription != null && !backupSdkSubscription.isDisposed()) {
            backupSdkSubscription.dispose();
        }
        backupSdkSubscription = backupSdkModel.getStateFlowable()
                .filter(this::isBackupOrRestoreState)
                .sample(1, TimeUnit.SECONDS, true)
                .subscribe(this::render);
    }

    public final void detach() {
        if (backupSdkSubscription != null && !backupSdkSubscription.isDisposed()) {
            backupSdkSubscription.dispose();
        }
        // The task is told it was detached only if one was ever attached.
        task.ifPresent(BackupAndRestoreTask::onTaskDetach);
    }

    private boolean isBackupOrRestoreState(BackupSdkModel.State state) {
        return state instanceof BackupSdkModel.State.RestoreBackup || state instanceof BackupSdkModel.State.CreateBackup;
    }

    private void render(BackupSdkModel.State state) {
        boolean isBackupOperation = isBackupOperation(state);
        if (BackupSdkModel.State.isProgressState(state)) {
            Optional<FileStatus> fileStatus = getFileStatus(state);
            if (fileStatus.isPresent()) {
                displayProgressNotification(
                        getProgressBackupType(isBackupOperation),
                        getProgressBackupMessage(fileStatus.get()),
                        getCurrentBackupProgress(fileStatus.get())
                );
            } else {
                Log.e(BackupNotificationObserver.class.getSimpleName(), "FileStatus is absent.");
            }
        } else if (isSuccessState(state)) {
            String successMessage = isBackupOperation ? context.getString(R.string.backup_was_successful) : context.getString(R.string.restore_was_succesful);
            displaySuccessNotification(successMessage);
        } else {
            String errorText = isBackupOperation ? context.getString(R.string.backup_was_failed) : context.getString(R.string.restore_was_failed);
            Optional<Throwable> error = getError(state);
            if (error.isPresent()) {
                if (isBackupOperation) {
                    displayFailNotificationForBackup(
                            errorText,
                            getErrorMessageTextForNotification(error.get()),
                            isAutomaticBackupFailed(state)
                    );
                } else {
                    displayFailNotificationForRestore(
                            errorText,
                            getErrorMessageTextForNotification(error.get())
                    );
                }
            } else {
                // A state that is neither progress nor success and carries no error reaches this
                // branch and only logs.
                Log.e(BackupNotificationObserver.class.getSimpleName(), "Error is absent.");
            }
        }
    }

    private boolean isBackupOperation(BackupSdkModel.State state) {
        // Anything whose summary is not a Backup operation is treated as a restore when choosing
        // texts.
        return SummaryBundle.getOperationType(state.getSummary()) instanceof OperationType.Backup;
    }

    private boolean isAutomaticBackupFailed(BackupSdkModel.State state) {
        // The automatic flag is set only when all three checks hold: a failed backup state, a
        // Failed summary, and a Backup.Automatic operation type.
        return state instanceof BackupSdkModel.State.CreateBackup.Failed
                && state.getSummary() instanceof SummaryBundle.Failed
                && ((SummaryBundle.Failed) state.getSummary()).getOperationType() instanceof OperationType.Backup.Automatic;
    }

    private boolean isSuccessState(BackupSdkModel.State state) {
        return state instanceof BackupSdkModel.State.CreateBackup.Created
                || state instanceof BackupSdkModel.State.RestoreBackup.Restored;
    }

    private Optional<Throwable> getError(BackupSdkModel.State state) {
        if (state instanceof BackupSdkModel.State.CreateBackup.Failed) {
            return Optional.of(((BackupSdkModel.State.CreateBackup.Failed) state).getError());
        } else if (state instanceof BackupSdkModel.State.RestoreBackup.Failed) {
            return Optional.of(((BackupSdkModel.State.RestoreBackup.Failed) state).getError());
        } else {
            return Optional.absent();
        }
    }

    private Optional<FileStatus> getFileStatus(BackupSdkModel.State state) {
        if (state instanceof BackupSdkModel.State.CreateBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.CreateBackup.Processing) state).getFileStatus());
        } else if (state instanceof BackupSdkModel.State.RestoreBackup.Processing) {
            return Optional.of(((BackupSdkModel.State.RestoreBackup.Processing) state).getFileStatus());
        } else {
            return Optional.absent();
        }
    }

    private String getErrorMessageTextForNotification(Throwable error) {
        // A no-internet error gets the Wi-Fi message; any other error gets the generic try-again
        // text.
        if (error instanceof NoInternetAvailableBackupException) {
            return context.getString(R.string.no_wifi_connection_to_complete_backup);
        } else {
            return context.getString(R.string.try_again);
        }
    }

    private int getCurrentBackupProgress(FileStatus fileStatus) {
        long processedBytes = fileStatus.processedBytes;
        // A zero or negative total is replaced by 1 so the division below cannot throw.
        long overallBytes = fileStatus.overallBytes > 0 ? fileStatus.overallBytes : 1;

        // The multiplication happens in long, so large byte counts do not overflow before the
        // cast; 50 of 200 bytes gives 25.
        return ((int) ((processedBytes * 100) / overallBytes));
    }

    private String getProgressBackupMessage(FileStatus fileStatus) {
        // Locale.ENGLISH fixes how the numbers in the format are written, whatever the device
        // locale.
        return String.format(
                Locale.ENGLISH,
                context.getString(R.string.backup_progress_item_summary_format),
                fileStatus.processed,
                fileStatus.overall,
                EvmeLixSpecificStringUtils.getSizeInString(fileStatus.processedBytes, context),
                EvmeLixSpecificStringUtils.getSizeInString(fileStatus.overallBytes, context)
        );
    }

    private String getProgressBackupType(boolean isBackupOperation) {
        return isBackupOperation ? context.getString(R.string.backup_is_processing) : context.getString(R.string.restore_is_processing);
    }

    private void displaySuccessNotification(String message) {
        task.ifPresent(t ->
        {
            Notification notification = notificationFactory.createSuccessNotification(context, message);
            t.onTaskSuccess(BACKUP_SUCCESS_NOTIFICATION_ID, notification);
        });
    }

    private void displayFailNotificationForBackup(String title, String message, boolean isAutomaticBackup) {
        task.ifPresent(t -> {
            Notification notification;
            if (isAutomaticBackup) {
                notification = notificationFactory.createFailNotificationForAutomaticBackup(context, title, message);
            } else {
                notification = notificationFactory.createFailNotificationForRegularBackup(context, title, message);
            }
            t.onTaskFail(BACKUP_INSISTENCE_NOTIFICATION_ID, notification);
        });
    }

    private void displayFailNotificationForRestore(String title, String message) {
        task.ifPresent(t ->
        {
            Notification notification = notificationFactory.createFailNotificationForRegularRestore(context, title, message);
            t.onTaskFail(BACKUP_INSISTENCE_NOTIFICATION_ID, notification);
        });

    }

    private void displayProgressNotification(String backupType, String message, int progress) {
        task.ifPresent(t -> {
            Notification notification = progressNotificationBuilder
                    .setContentTitle(backupType)
                    .setContentText(message)
                    .setProgress(BACKUP_TOTAL_PROGRESS, progress, false)
                    .setWhen(System.currentTimeMillis())
                    .build();
            t.onTaskProgress(BACKUP_INSISTENCE_NOTIFICATION_ID, notification);
        });
    }
}
