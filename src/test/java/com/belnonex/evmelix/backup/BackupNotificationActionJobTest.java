package com.belnonex.evmelix.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import com.belnonex.evmelix.backup.worker.backup.BackupWorker;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import java.io.File;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import session.AccountManager;

/**
 * The backup notifications' actions reach BackupReceiver: a failed backup's notification offers a
 * repeat; on mobile data the repeat asks for the approval to use it, and the approval queues the
 * backup over any network, which backs the device up to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupNotificationActionJobTest {

    @Test
    public void theFailedBackupsRepeatApprovedForMobileDataBacksUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            BackupJobTest.logInWithOnePicture(server);
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            // a manual backup over Wi-Fi only, on the device's mobile data: it fails with the repeat offered
            assertEquals(ListenableWorker.Result.retry(), OnlineMain.runWorker(BackupWorker.class, new Data.Builder()
                    .putInt("BACKUP_TYPE_KEY", 0).putInt("CONNECTION_TYPE_KEY", 0).build(), Collections.emptyList()));
            tap(notifications, "REGULAR_REPEAT_BACKUP_ACTION");
            // mobile data only: the approval is asked for; approved, the backup is queued over any network
            tap(notifications, "BACKUP_WITH_NO_WIFI_APPROVE_ACTION");
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("ONE_TIME_BACKUP_NAME").get().size());

            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, "BACKUP_WORKER"));
            assertTrue(new File(server.root, "files/Apps/YOUR_CLIENT_ID/unknown/backup.json").length() > 0);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Taps the posted notification's button that broadcasts the given action, as the user would. */
    private static void tap(NotificationManager notifications, String action) throws Exception {
        Notification.Action button = null;
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (notification.actions == null) continue;
            for (Notification.Action each : notification.actions) {
                if (action.equals(shadowOf(each.actionIntent).getSavedIntent().getAction())) button = each;
            }
        }
        assertNotNull("no notification offers " + action, button);
        button.actionIntent.send();
        ShadowLooper.idleMainLooper();
    }
}
