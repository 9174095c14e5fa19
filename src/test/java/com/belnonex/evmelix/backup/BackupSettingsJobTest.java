package com.belnonex.evmelix.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import backup.settings.BackupSettingsFragment;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.backup.view.BackupBrowseJobTest;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;

/**
 * The backup settings screen (job 32), opened from the Backup tab's Restore row: it shows the stored choices, and the
 * choices made there (the name, the period) schedule the automatic backup over the chosen network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackupSettingsJobTest {

    @Test
    public void theSettingsScreenShowsTheStoredChoicesAndItsChoicesScheduleTheAutomaticBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            BackupJobTest.logInWithOnePicture(server);
            // a choice made on the settings screen before: any network
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(app.getString(R.string.automatic_backup_connection_type_key), "WIFI_AND_CELLULAR").commit();
            MainActivity main = OnlineMain.open(server);
            BackupBrowseJobTest.openBackupTab(main);
            FragmentManager fragments = main.getSupportFragmentManager();
            String restore = app.getString(R.string.backup_restore_item_key);
            String now = app.getString(R.string.backup_create_item_key);
            // the Backup tab loaded: its Back up now row tells what is not backed up yet
            assertTrue("no Restore row", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof PreferenceFragmentCompat
                    && ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(restore) != null
                    && String.valueOf(((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(now).getSummary())
                            .contains(app.getString(R.string.not_backed_up_suffix))));

            // the Restore row opens the backup settings, with the stored choices
            ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(restore).performClick();
            assertTrue("the backup settings are not shown", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof BackupSettingsFragment));
            PreferenceFragmentCompat settings = (PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments);
            assertTrue("the stored network is not shown", OnlineMain.await(() -> "WIFI_AND_CELLULAR".equals(
                    ((ListPreference) settings.findPreference(app.getString(R.string.automatic_backup_connection_type_key))).getValue())));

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
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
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
