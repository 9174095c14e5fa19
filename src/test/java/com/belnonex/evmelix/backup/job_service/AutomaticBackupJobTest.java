package com.belnonex.evmelix.backup.job_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.BackupJobTest;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.AccountManager;

/**
 * The automatic backup: run as WorkManager runs the scheduled worker, it backs the device up to the
 * server once the chosen period has elapsed since the last automatic backup, and not before.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticBackupJobTest {

    @Test
    public void theScheduledWorkerBacksUpWhenThePeriodElapsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            BackupJobTest.logInWithOnePicture(server);
            // weekly, on any network, as the backup settings screen stores them; the last automatic backup eight days ago
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(app.getString(R.string.automatic_backup_backup_period_key), "WEEKLY")
                    .putString(app.getString(R.string.automatic_backup_connection_type_key), "WIFI_AND_CELLULAR").commit();
            PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
            long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
            settings.setLastAutomaticBackupTime(eightDaysAgo);

            assertEquals(0, backupIndexes(server).size());
            assertEquals(ListenableWorker.Result.success(), runScheduledWorker());
            List<Path> backups = backupIndexes(server);
            assertEquals(1, backups.size());
            assertTrue(Files.size(backups.get(0)) > 0);
            long done = settings.getLastAutomaticBackupTime();
            assertTrue(done > eightDaysAgo);

            // run again at once: the week has not passed, no backup
            Files.delete(backups.get(0));
            assertEquals(ListenableWorker.Result.success(), runScheduledWorker());
            assertEquals(0, backupIndexes(server).size());
            assertEquals(done, settings.getLastAutomaticBackupTime());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The backups' indexes (backup.json) in the server's files. */
    private static List<Path> backupIndexes(StandInServer server) throws Exception {
        try (Stream<Path> files = Files.walk(server.root.toPath())) {
            return files.filter(file -> file.getFileName().toString().equals("backup.json")).collect(Collectors.toList());
        }
    }

    /** The periodic request AutomaticBackupSchedulerImpl enqueues: no input, tagged with the worker's name. */
    private static ListenableWorker.Result runScheduledWorker() throws Exception {
        return OnlineMain.runWorker(AutomaticBackupWorker.class, Data.EMPTY, Collections.singletonList(AutomaticBackupWorker.class.getName()));
    }
}
