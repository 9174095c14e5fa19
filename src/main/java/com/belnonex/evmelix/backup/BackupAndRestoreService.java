/*
 * Runs backup and restore work as a bound Android service that depends on injected collaborators.
 * onCreate builds two observers, initialises the SDK initializer and starts the auto-resume model,
 * and onDestroy releases and stops them again. A bound client calls attachObservers and
 * detachObservers. Each task callback shows a notification and then moves the service into or out
 * of the foreground.
 */
package com.belnonex.evmelix.backup;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.belnonex.evmelix.backup.backup_reminder.SuccessfulBackupObserver;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.injectable.InjectableService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;

import javax.inject.Inject;

public final class BackupAndRestoreService extends InjectableService implements BackupAndRestoreTask {
    /**
     * Both observers are created in onCreate and are null before then, which is why attach and
     * detach check for null.
     */
    private BackupNotificationObserver notificationObserver;
    private SuccessfulBackupObserver successfulBackupObserver;
    @Inject
    BackupSdkModel backupSdkModel;
    @Inject
    BackupSdkModelInitializer backupSdkModelInitializer;
    @Inject
    AutoResumeLastActionModel autoResumeLastActionModel;
    @Inject
    DisplayNotificationActionFactory displayNotificationActionFactory;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationObserver = new BackupNotificationObserver(getApplicationContext());
        // This line uses the injected settings manager, so injection must already have run when
        // this line executes.
        successfulBackupObserver = new SuccessfulBackupObserver(preferenceSettingsManager);
        backupSdkModelInitializer.init();
        autoResumeLastActionModel.onStart();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, and its only use is getService, which hands back this
        // same service instance.
        return new BackupServiceBinder();
    }

    class BackupServiceBinder extends Binder {
        public BackupAndRestoreService getService() {
            return BackupAndRestoreService.this;
        }
    }

    /**
     * Called before onCreate, both observers are still null, so this does nothing instead of
     * throwing.
     */
    public final void attachObservers() {
        if (notificationObserver != null) {
            notificationObserver.attachTo(this);
        }
        if (successfulBackupObserver != null) {
            successfulBackupObserver.attach(backupSdkModel);
        }
    }

    public final void detachObservers() {
        if (notificationObserver != null) {
            notificationObserver.detach();
        }
        if (successfulBackupObserver != null) {
            successfulBackupObserver.detach();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the start-up steps of onCreate before handing over to super.onDestroy.
        backupSdkModelInitializer.release();
        autoResumeLastActionModel.onStop();
        super.onDestroy();
    }

    @Override
    public void onTaskSuccess(int id, Notification notification) {
        displayNotification(id, notification);
        // On success the notification is shown but the foreground state is dropped; passing true
        // also removes the notification that was tied to that state.
        stopForeground(true);
    }

    @Override
    public void onTaskFail(int id, Notification notification) {
        displayNotification(id, notification);
        // Failure and progress both keep the service in the foreground under the same id as the
        // notification just shown.
        startForeground(id, notification);
    }

    @Override
    public void onTaskProgress(int id, Notification notification) {
        displayNotification(id, notification);
        startForeground(id, notification);
    }

    @Override
    public void onTaskDetach() {
        stopForeground(true);
    }

    /**
     * Builds a new display action on every call, from the application context, the notification
     * and the id, and runs it at once.
     */
    private void displayNotification(final int id, final Notification notification) {
        displayNotificationActionFactory.create(getApplicationContext(), notification, id).execute();
    }
}
