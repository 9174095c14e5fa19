package com.belnonex.evmelix.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.backup6.BackupFrequency;
import backup.settings.BackupSettingsFragment;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.backup.view.BackupBrowseJobTest;
import com.belnonex.evmelix.backup.worker.backup.BackupWorker;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.karumi.dexter.DexterActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import session.AccountManager;
import settings2.AppPreferences;

/**
 * The backup settings screen (job 32), opened from the Backup tab's Restore row: it shows the stored choices, and the
 * choices made there (the name, the period) schedule the automatic backup over the chosen network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackupSettingsJobTest {

    /** The backup SDK's statics anew for each test, as BackupJobTest has them. */
    @Before
    public void aNewBackupSdk() {
        new BackupJobTest().aNewBackupSdk();
    }

    @Test
    public void theSettingsScreenShowsTheStoredChoicesAndItsChoicesScheduleTheAutomaticBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            BackupJobTest.logInWithOnePicture(server);
            // a choice made on the settings screen before: any network
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(app.getString(R.string.automatic_backup_connection_type_key), "WIFI_AND_CELLULAR").commit();
            MainActivity main = OnlineMain.open(server);
            FragmentManager fragments = main.getSupportFragmentManager();
            // the Backup tab's Restore row opens the backup settings, with the stored choices
            PreferenceFragmentCompat settings = openSettings(main);
            assertTrue("the stored network is not shown", OnlineMain.await(() -> "WIFI_AND_CELLULAR".equals(
                    ((ListPreference) settings.findPreference(app.getString(R.string.automatic_backup_connection_type_key))).getValue())));
            assertEquals("Connection type", String.valueOf(settings.findPreference(app.getString(R.string.automatic_backup_connection_type_key)).getTitle()));

            // the backup named, weekly; back on the Backup tab the automatic backup is scheduled
            EditTextPreference name = settings.findPreference(app.getString(R.string.automatic_backup_backup_name_key));
            name.callChangeListener("Holiday phone");
            assertTrue("the name is not taken", OnlineMain.await(() -> "Holiday phone".equals(name.getText())));
            BackupJobTest.choose(settings, R.string.automatic_backup_backup_period_key, "WEEKLY");
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("nothing scheduled", OnlineMain.await(() -> !(BackupBrowseJobTest.screen(fragments) instanceof BackupSettingsFragment)
                    && scheduled("PERIODIC_BACKUP_NAME") != null));

            // queued as the automatic backup over any network, as chosen
            Data input = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                    .getWorkSpec(scheduled("PERIODIC_BACKUP_NAME").getId().toString()).input).get();
            assertEquals(1, input.getInt("BACKUP_TYPE_KEY", -1));
            assertEquals(1, input.getInt("CONNECTION_TYPE_KEY", -1));

            // the last automatic backup eight days back: the scheduled run backs up the picture and the video
            BackupJobTest.withOneVideo();
            PreferenceSettingsManager preferences = new PreferenceSettingsManager(app);
            long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
            preferences.setLastAutomaticBackupTime(eightDaysAgo);
            File index = new File(server.root, "files/Apps/YOUR_CLIENT_ID/unknown/backup.json");
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, input, scheduled("PERIODIC_BACKUP_NAME").getTags()));
            String backup = new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
            assertTrue(backup, backup.contains("\"name\":\"Holiday phone\"") && backup.contains("\"imagesMetaData\":{\"count\":1,")
                    && backup.contains("\"videosMetaData\":{\"count\":1,"));
            long done = preferences.getLastAutomaticBackupTime();
            assertTrue(done > eightDaysAgo);
            // the Backup tab shows it once it has loaded the list again
            String lastBackup = app.getString(R.string.backup_last_backup_item_key);
            assertTrue("the Backup tab does not show the backup", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof PreferenceFragmentCompat
                    && ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(lastBackup).isEnabled()));

            // run again at once: the week has not passed, nothing is backed up
            assertTrue(index.delete());
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, input, scheduled("PERIODIC_BACKUP_NAME").getTags()));
            assertFalse(index.exists());
            assertEquals(done, preferences.getLastAutomaticBackupTime());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aBackupNameAlreadyUsedOrBlankIsRefusedWithItsOwnMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            assertEquals(ListenableWorker.Result.success(), BackupJobTest.backUpManually(server));
            // a video taken since, automatic backups chosen off
            BackupJobTest.withOneVideo();
            new AppPreferences(app).setMode(BackupFrequency.NEVER);
            MainActivity main = OnlineMain.open(server);
            PreferenceFragmentCompat settings = openSettings(main);
            // loaded (its progress dialog gone, the Photos row telling their size), with the server's backups to check names against
            assertTrue("the screen does not load", OnlineMain.await(() -> settings.findPreference(app.getString(R.string.backup_details_data_photos_key)).getSummary() != null));
            EditTextPreference name = settings.findPreference(app.getString(R.string.automatic_backup_backup_name_key));
            // the name entered in its dialog: the server's backup's name, then a blank one, each refused with its own message
            String[][] entered = {{"Test phone", app.getString(R.string.backup_name_already_used)},
                    {"  ", app.getString(R.string.backup_name_incorrect_format)}};
            for (String[] each : entered) {
                if (name.callChangeListener(each[0])) name.setText(each[0]);
                assertTrue(each[1] + " not shown", OnlineMain.await(() -> each[1].equals(ShadowToast.getTextOfLatestToast())));
                assertEquals("Test phone", name.getText());
            }
            // a new name is taken, stored where the automatic backup reads it
            if (name.callChangeListener("Travel phone")) name.setText("Travel phone");
            assertTrue("the new name is not taken", OnlineMain.await(() -> "Travel phone".equals(new PreferenceSettingsManager(app).getAutomaticBackupName(null))));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * Opens the backup settings from the Backup tab's Restore row, once the tab has loaded; the screen's sizes of every data
     * type ask for the calendar and the contacts, which the user allows.
     */
    public static PreferenceFragmentCompat openSettings(MainActivity main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackupBrowseJobTest.openBackupTab(main);
        FragmentManager fragments = main.getSupportFragmentManager();
        String restore = app.getString(R.string.backup_restore_item_key);
        String now = app.getString(R.string.backup_create_item_key);
        // the Backup tab loaded: its Back up now row tells what is not backed up yet
        assertTrue("no Restore row", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof PreferenceFragmentCompat
                && ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(restore) != null
                && String.valueOf(((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(now).getSummary())
                        .contains(app.getString(R.string.not_backed_up_suffix))));
        ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(restore).performClick();
        assertTrue("the backup settings are not shown", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof BackupSettingsFragment));
        allowAskedPermissions();
        return (PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments);
    }

    /** Answers the permission dialog the app opened (Dexter's), as the user allows what it asks. */
    private static void allowAskedPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("no permission asked", OnlineMain.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        OnlineMain.pump();
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        OnlineMain.pump();
    }

    /** The unique work of the given name, as the app enqueued it, or null. */
    private static WorkInfo scheduled(String name) {
        try {
            List<WorkInfo> works = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
            return works.isEmpty() ? null : works.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
