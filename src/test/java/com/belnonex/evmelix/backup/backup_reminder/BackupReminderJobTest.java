/*
 * Starts the app against a StandInServer, checks that it enqueued the unique work
 * BACKUP_REMINDER_TASK exactly once, then runs BackupRemindWorker directly twice. Before each run
 * it stores a last-backup time through setLongS, first two days back and then forty. After each
 * run it counts the posted notifications titled "Time for a backup". The account session is
 * cancelled in finally.
 */
package com.belnonex.evmelix.backup.backup_reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;
import settings2.AppPreferences;

/**
 * The backup reminder: the started app schedules its periodic check, and the check reminds of a
 * backup only once the last one (as the backup worker records it) is more than 30 days ago.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackupReminderJobTest {

    @Test
    public void anOverdueBackupGivesTheReminderNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            OnlineMain.open(server);
            // get() blocks on the WorkManager future; a size of exactly 1 shows that starting the
            // app queued the check once under that unique name.
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("BACKUP_REMINDER_TASK").get().size());
            NotificationManager notifications = app.getSystemService(NotificationManager.class);

            // a backup two days ago: no reminder
            new AppPreferences(app).setLongS(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
            // Runs the worker at once, with the two-day-old time stored just above, instead of
            // waiting for WorkManager's period.
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupRemindWorker.class, BackupRemindWorker.class.getName()));
            // The shadow keeps every notification posted so far, so 0 here shows this run posted
            // no reminder.
            assertEquals(0, reminders(notifications));

            // the last backup forty days ago: the reminder
            new AppPreferences(app).setLongS(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupRemindWorker.class, BackupRemindWorker.class.getName()));
            // The count covers the whole test, so 1 after the earlier 0 means this run alone
            // posted exactly one reminder.
            assertEquals(1, reminders(notifications));
        } finally {
            // AccountManager is reached through getInstance, so its session is cancelled even when
            // an assertion fails, before the next test starts.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    private static int reminders(NotificationManager notifications) {
        int found = 0;
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            // String.valueOf turns a missing title into "null", which never matches, so an
            // untitled notification is skipped without a NullPointerException.
            if ("Time for a backup".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) found++;
        }
        return found;
    }
}
