/*
 * Callback contract a backup or restore task reports through; each call carries a notification id
 * and the notification to show.
 */
package com.belnonex.evmelix.backup;

import android.app.Notification;

public interface BackupAndRestoreTask {

    void onTaskSuccess(final int id, final Notification notification);

    void onTaskFail(final int id, final Notification notification);

    void onTaskProgress(final int id, final Notification notification);

    void onTaskDetach();

}
