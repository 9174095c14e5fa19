package com.belnonex.evmelix.backup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.ListenableWorker;
import app.backup.list.BackupListFragment;
import app.backup.settings.BackupDetailsFragment;
import app.backup6.BackupFrequency;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.backup.BackupJobTest;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;
import settings2.AppPreferences;

/**
 * The Backup tab: its last-backup row counts the server's backups (this device's and another device's), opens their
 * list, and a backup picked there shows its details; with the account's backup feature off it shows its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackupBrowseJobTest {

    /** The backup SDK's statics outlive a test's app here; on a device each app starts in a new process. */
    @Before
    public void aNewBackupSdk() {
        new BackupJobTest().aNewBackupSdk();
    }

    @Test
    public void theBackupTabListsThisAndAnotherDevicesBackupsAndShowsOnesDetails() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            // this phone's backup, as the backup worker makes it, and a Windows PC's beside it in the app's private folder
            assertEquals(ListenableWorker.Result.success(), BackupJobTest.backUpManually(server));
            File backups = new File(server.root, "files/Apps/YOUR_CLIENT_ID");
            String phone = new String(Files.readAllBytes(new File(backups, "unknown/backup.json").toPath()), StandardCharsets.UTF_8);
            File pc = new File(backups, "office-pc");
            assertTrue(pc.mkdirs());
            Files.write(new File(pc, "backup.json").toPath(), phone.replace("\"Test phone\"", "\"Office PC\"")
                    .replace("\"android\"", "\"windows\"").replace("\"phone\"", "\"pc\"").replace("\"unknown\"", "\"office-pc\"")
                    .getBytes(StandardCharsets.UTF_8));
            // automatic backups already chosen (off) in the backup settings, as the first backup's setup screen leaves it
            new AppPreferences(RuntimeEnvironment.getApplication()).setMode(BackupFrequency.NEVER);
            MainActivity main = OnlineMain.open(server);

            openBackupTab(main);
            String available = "2 " + main.getString(R.string.backup_versions_available);
            String lastBackup = main.getString(R.string.backup_last_backup_item_key);
            FragmentManager fragments = main.getSupportFragmentManager();
            assertTrue("the Backup tab does not count two backups", OnlineMain.await(() -> screen(fragments) instanceof PreferenceFragmentCompat
                    && available.equals(String.valueOf(((PreferenceFragmentCompat) screen(fragments)).findPreference(lastBackup).getSummary()))));

            // its last-backup row opens the list of both, and the PC's backup picked there its details
            ((PreferenceFragmentCompat) screen(fragments)).findPreference(lastBackup).performClick();
            assertTrue("the list is not shown", OnlineMain.await(() -> screen(fragments) instanceof BackupListFragment));
            PreferenceGroup listed = ((BackupListFragment) screen(fragments)).findPreference(main.getString(R.string.available_backups_list_key));
            assertTrue("the list does not show both backups", OnlineMain.await(() -> listed.getPreferenceCount() == 2));
            Set<String> names = new HashSet<>();
            Preference picked = null;
            for (int i = 0; i < listed.getPreferenceCount(); i++) {
                names.add(String.valueOf(listed.getPreference(i).getTitle()));
                if ("Office PC".contentEquals(listed.getPreference(i).getTitle())) picked = listed.getPreference(i);
            }
            assertEquals(new HashSet<>(Arrays.asList("Test phone", "Office PC")), names);
            picked.performClick();
            assertTrue("the backup's details are not shown", OnlineMain.await(() -> screen(fragments) instanceof BackupDetailsFragment));
            Preference images = ((PreferenceFragmentCompat) screen(fragments))
                    .findPreference(main.getString(R.string.backup_details_data_photos_key));
            assertNotNull(images);
            assertTrue("images: " + images.getSummary(), OnlineMain.await(() -> String.valueOf(images.getSummary()).startsWith("1 (")));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theBackupTabOpensWithTheBackupFeatureOff() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            // the account's backup feature is off on the server
            Files.write(new File(server.root, "features.properties").toPath(), "backup=false\n".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);
            openBackupTab(main);
            FragmentManager fragments = main.getSupportFragmentManager();
            assertTrue("the Backup tab does not show its placeholder", OnlineMain.await(() -> screen(fragments) instanceof app.inject.helpers.BackupFragment
                    && OnlineMain.shown(main, main.getString(R.string.backup_placeholder_description)) != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Opens the Backup tab, as the backup notification opens it. */
    public static void openBackupTab(MainActivity main) {
        Intent tapped = MainActivity.newIntent(main).putExtra("SHOW_BACKUPS_TAB", true);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tapped);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    /** The Backup tab's shown screen (what BackupNavigationView holds in its content container). */
    public static Fragment screen(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isAdded()) continue;
            Fragment shown = fragment.getChildFragmentManager().findFragmentById(R.id.backup_content_container);
            if (shown == null) shown = screen(fragment.getChildFragmentManager());
            if (shown != null) return shown;
        }
        return null;
    }
}
