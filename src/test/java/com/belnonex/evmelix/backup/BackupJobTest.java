package com.belnonex.evmelix.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import app.backup.di.ServiceLocator;
import app.backup6.BackupFrequency;
import app.restore.scheduling.RestoreBackupScheduler;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.backup.view.BackupBrowseJobTest;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker;
import com.belnonex.evmelix.backup.worker.backup.BackupWorker;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.security.algorithm.AesGcmEncryptionAlgorithm;
import com.belnonex.evmelix.core.oauth.security.algorithm.AlgorithmParameterSpecFactoryImpl;
import com.belnonex.evmelix.core.oauth.security.key.AesGcmKeyRepository;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadJobTest;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
import com.belnonex.evmelix.views.backup.available_backups.AvailableBackupsFragment;
import com.belnonex.evmelix.views.backup.settings.BackupSettingsFragment;
import com.syvera.backup_settings.BackupPeriod;
import com.syvera.backup_settings.BackupSettings;
import com.syvera.backup_settings.ConnectionType;
import de.belnonex.backupsdk.HDAdapter.BackupAdapter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import settings2.AppPreferences;
import toolbar.items.ActionType;

/**
 * A first manual backup: the worker puts the device's picture and the backup's index on the server; restored, the picture
 * comes back; the backup service's screens list it, and their settings reach the automatic backup and schedule it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackupJobTest {
    private static File picture;
    private static File video;
    private static File secondPicture;

    /** The device's MediaStore with one picture in it (and the video, once withOneVideo made it, and a second picture once taken). */
    public static class OnePictureMediaStore extends AutomaticUploadJobTest.PictureProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "date_modified", "_size"});
            if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                cursor.addRow(new Object[] {1L, picture.getPath(), picture.lastModified() / 1000, picture.length()});
            }
            if (secondPicture != null && uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                cursor.addRow(new Object[] {3L, secondPicture.getPath(), secondPicture.lastModified() / 1000, secondPicture.length()});
            }
            if (video != null && uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
                cursor.addRow(new Object[] {2L, video.getPath(), video.lastModified() / 1000, video.length()});
            }
            return cursor;
        }
    }

    /** The backup SDK's statics outlive a test's app here; on a device each app starts in a new process. */
    @Before
    public void aNewBackupSdk() {
        // no operation running (a previous test's backup settings screen leaves its size preview waiting on its permission dialog)
        ReflectionHelpers.setStaticField(BackupAdapter.class, "running", false);
        // ServiceLocator's singletons built anew, on this test's app and server
        Map<Class<?>, Object> providers = ReflectionHelpers.getStaticField(ServiceLocator.class, "providers");
        for (Object provider : providers.values()) {
            if (ReflectionHelpers.hasField(provider.getClass(), "instance")) ReflectionHelpers.setField(provider, "instance", null);
        }
    }

    @Test
    public void aManualBackupGoesToTheServerAndIsRestoredToTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            restore(openRestoreScreenOfABackedUpPictureAndVideo(server));
            assertEquals("a picture of the sea", new String(Files.readAllBytes(picture.toPath()), StandardCharsets.UTF_8));
            assertEquals("a video of the beach", new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8));

            // its end is told as the restore's, not as a backup's
            List<String> titles = new ArrayList<>();
            for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                titles.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
            }
            assertTrue(String.valueOf(titles), titles.contains(app.getString(R.string.restore_was_succesful)));
            assertTrue(String.valueOf(titles), !titles.contains(app.getString(R.string.backup_notification_completed_title)));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aRestoreWithTheVideosSwitchedOffBringsBackThePictureButNotTheVideo() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openRestoreScreenOfABackedUpPictureAndVideo(server);
            // the user turns the Videos switch off, then restores
            PreferenceFragmentCompat screen = (PreferenceFragmentCompat) BackupBrowseJobTest.screen(main.getSupportFragmentManager());
            TwoStatePreference videos = screen.findPreference(main.getString(R.string.backup_details_data_videos_key));
            assertTrue("no Videos switch on", OnlineMain.await(() -> videos.isEnabled() && videos.isChecked()));
            videos.performClick();
            OnlineMain.pump();
            restore(main);
            assertEquals("a picture of the sea", new String(Files.readAllBytes(picture.toPath()), StandardCharsets.UTF_8));
            assertTrue("the video was restored though switched off", !video.exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theBackupServiceListsTheBackupAndTheSettingsScheduleTheAutomaticBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            assertEquals(ListenableWorker.Result.success(), backUpManually(server));
            // the service MainActivity binds online; its set-up gives the backup screens' model the SDK
            BackupAndRestoreService service = Robolectric.buildService(BackupAndRestoreService.class).create().get();
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

            // the available-backups screen lists the backup on the server
            AvailableBackupsFragment available = new AvailableBackupsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, available).commitNow();
            PreferenceCategory list = available.findPreference(app.getString(R.string.available_backups_list_key));
            assertTrue(OnlineMain.await(() -> list.getPreferenceCount() > 0));
            assertEquals(1, list.getPreferenceCount());
            assertEquals("Test phone", String.valueOf(list.getPreference(0).getTitle()));
            assertSame(service.backupSdkModel, ReflectionHelpers.getField(ReflectionHelpers.getField(available, "model"), "backupSdkModel"));
            host.getSupportFragmentManager().beginTransaction().remove(available).commitNow();

            // the backup settings screen: a changed period and connection, stored when the screen closes
            BackupSettingsFragment settings = new BackupSettingsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
            OnlineMain.pump();
            choose(settings, R.string.automatic_backup_backup_period_key, "WEEKLY");
            choose(settings, R.string.automatic_backup_connection_type_key, "WIFI_AND_CELLULAR");
            host.getSupportFragmentManager().beginTransaction().remove(settings).commitNow();
            OnlineMain.pump();
            // as the automatic backup reads them (AutomaticBackupWorkerFactory's settings), and scheduled
            BackupSettings automatic = ((Provider<AutomaticBackupSettingsProvider>) ReflectionHelpers.getField(
                    ApplicationComponent.from(app), "automaticBackupSettingsProvider")).get().getBackupSettings();
            assertEquals(BackupPeriod.WEEKLY, automatic.getBackupPeriod());
            assertEquals(ConnectionType.WIFI_AND_CELLULAR, automatic.getConnectionType());
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("TAG_PERIODIC_AUTOMATIC_BACKUP").get().size());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theBackupTabsBackUpNowTakesTheSettingsAndAsksForWifiOnMobileData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            logInWithOnePicture(server);
            withOneVideo();
            // as the backup settings screen stores them: videos off, the backup's name, Wi-Fi only, automatic backups off
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putBoolean(app.getString(R.string.automatic_backup_data_videos_key), false)
                    .putString(app.getString(R.string.automatic_backup_backup_name_key), "Holiday phone").commit();
            new AppPreferences(app).setMode(BackupFrequency.NEVER);
            MainActivity main = OnlineMain.open(server);
            BackupBrowseJobTest.openBackupTab(main);

            // Back up now, confirmed: on the device's mobile data the Wi-Fi-only backup asks for Wi-Fi; continued, it is queued
            // for any network
            assertTrue("nothing to back up shown", OnlineMain.await(() -> backUpNowSummary(main).contains(app.getString(R.string.not_backed_up_suffix))));
            backUpNow(main);
            assertTrue("no backup queued", OnlineMain.await(() -> queued("ONE_TIME_BACKUP_NAME")));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, "BACKUP_WORKER"));
            String index = new String(Files.readAllBytes(new File(server.root, "files/Apps/YOUR_CLIENT_ID/unknown/backup.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(index, index.contains("\"name\":\"Holiday phone\"") && index.contains("\"imagesMetaData\":{\"count\":1,")
                    && !index.contains("videosMetaData"));
            // the Backup tab shows the backup made, as a new MainActivity would
            String lastBackup = app.getString(R.string.backup_last_backup_item_key);
            assertTrue("the Backup tab does not show the new backup", OnlineMain.await(() -> BackupBrowseJobTest.screen(main.getSupportFragmentManager())
                    instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(main.getSupportFragmentManager()))
                            .findPreference(lastBackup).isEnabled()));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aPictureTakenWhileTheAppIsAwayIsBackedUpFromTheBackupTabAfterAnEarlierBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // a new user's backup settings: nothing stored
            logInWithOnePicture(server);
            withOneVideo();
            MainActivity main = OnlineMain.open(server);
            OnlineMain.clickPanelItem(main, R.string.navigation_panel_backup_title);
            String notYet = app.getString(R.string.not_backed_up_suffix);
            String allBackedUp = app.getString(R.string.all_files_backed_up);
            // the picture and the video backed up from the tab's Back up now row, no progress dialog shown while nothing
            // runs; the tab then says all is backed up, and still offers Back up now after a new visit from the side panel
            assertTrue("nothing to back up shown", OnlineMain.await(() -> backUpNowSummary(main).contains(notYet)));
            assertTrue("a progress dialog shown while nothing runs", !OnlineMain.await(BackupJobTest::progressShown, 3));
            backUpNow(main);
            assertTrue("no backup queued", OnlineMain.await(() -> queued("ONE_TIME_BACKUP_NAME")));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, "BACKUP_WORKER"));
            assertTrue("all backed up not shown", OnlineMain.await(() -> backUpNowSummary(main).equals(allBackedUp)));
            assertTrue("a progress dialog shown after the backup", !OnlineMain.await(BackupJobTest::progressShown, 3));
            OnlineMain.clickPanelItem(main, R.string.navigation_panel_backup_title);
            assertTrue("all backed up not shown again", OnlineMain.await(() -> backUpNowSummary(main).equals(allBackedUp)));

            // a picture taken in the camera app while MainActivity is away: back, the tab tells it is not backed up yet, and
            // Back up now puts it into the backup
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
            secondPicture = new File(app.getCacheDir(), "IMG_0002.jpg");
            Files.write(secondPicture.toPath(), "a picture of the dunes".getBytes(StandardCharsets.UTF_8));
            servedAs(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3"), secondPicture);
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            assertTrue("the new picture is not shown", OnlineMain.await(() -> backUpNowSummary(main).contains(notYet)));
            backUpNow(main);
            assertTrue("no second backup queued", OnlineMain.await(() -> queued("ONE_TIME_BACKUP_NAME")));
            assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, "BACKUP_WORKER"));
            String index = new String(Files.readAllBytes(new File(server.root, "files/Apps/YOUR_CLIENT_ID/unknown/backup.json").toPath()), StandardCharsets.UTF_8);
            assertTrue(index, index.contains("\"imagesMetaData\":{\"count\":2,"));

            // again, with nothing new: the backup is already up to date
            assertTrue("all backed up not shown", OnlineMain.await(() -> backUpNowSummary(main).equals(allBackedUp)));
            backUpNow(main);
            String upToDate = app.getString(R.string.backup_is_already_up_to_date);
            assertTrue("not told up to date", OnlineMain.await(() -> upToDate.equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theBackupTabsConfirmNamesTheChosenDataAndItsRefusalsShowTheirDialogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            logInWithOnePicture(server);
            withOneVideo();
            // as the backup settings screen stores them: photos, videos and audio; no contacts, no calendars
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putBoolean(app.getString(R.string.automatic_backup_data_photos_key), true)
                    .putBoolean(app.getString(R.string.automatic_backup_data_videos_key), true)
                    .putBoolean(app.getString(R.string.automatic_backup_data_audios_key), true)
                    .putBoolean(app.getString(R.string.automatic_backup_data_contacts_key), false)
                    .putBoolean(app.getString(R.string.automatic_backup_data_calendar_key), false).commit();
            new AppPreferences(app).setMode(BackupFrequency.NEVER);
            // the battery at 20 %, below the backup's 30 %
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_SCALE, 100));
            MainActivity main = OnlineMain.open(server);
            BackupBrowseJobTest.openBackupTab(main);

            // Back up now: the confirmation names the chosen data; confirmed, the low battery refuses it
            assertTrue("nothing to back up shown", OnlineMain.await(() -> backUpNowSummary(main).contains(app.getString(R.string.not_backed_up_suffix))));
            clickBackUpNow(main);
            confirm("Photos, videos and audio will be backed up.");
            confirm(app.getString(R.string.manual_backup_low_battery_level_dialog_message));

            // charged, but with no free space on the device (past the Wi-Fi question)
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 0, 0);
            backUpNow(main);
            confirm(app.getString(R.string.manual_backup_no_enough_free_device_space_for_backup_dialog_message));

            // space on the device, but the account's storage full (a 10 GiB file, sparse on the server's disk)
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 1000000, 1000000);
            try (RandomAccessFile full = new RandomAccessFile(new File(server.root, "files/archive.zip"), "rw")) {
                full.setLength(10L << 30);
            }
            backUpNow(main);
            confirm(app.getString(R.string.manual_backup_no_enough_space_for_backup_dialog_message));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The picture and the video backed up, then gone from the device; the Backup tab opens the backup's restore screen. */
    private static MainActivity openRestoreScreenOfABackedUpPictureAndVideo(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the picture and the video backed up, then gone from the device
        logInWithOnePicture(server);
        withOneVideo();
        assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(BackupWorker.class, new Data.Builder().putInt("BACKUP_TYPE_KEY", 0)
                .putInt("CONNECTION_TYPE_KEY", 1).putLong("SKIP_VALIDATION_KEY", System.currentTimeMillis()).build(), Collections.emptyList()));
        File backup = new File(server.root, "files/Apps/YOUR_CLIENT_ID/unknown");
        assertTrue(new File(backup, "backup.json").length() > 0);
        assertTrue(String.valueOf(Arrays.asList(backup.list())), backup.list().length > 1);
        assertTrue(picture.delete() && video.delete());

        // the Backup tab (automatic backups already chosen off): its last-backup row (the backup's date) opens the backup's
        // restore screen
        new AppPreferences(app).setMode(BackupFrequency.NEVER);
        MainActivity main = OnlineMain.open(server);
        BackupBrowseJobTest.openBackupTab(main);
        FragmentManager fragments = main.getSupportFragmentManager();
        String lastBackup = app.getString(R.string.backup_last_backup_item_key);
        assertTrue("no last backup shown", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof PreferenceFragmentCompat
                && ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(lastBackup).getSummary() != null));
        ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(fragments)).findPreference(lastBackup).performClick();
        assertTrue("no restore screen", OnlineMain.await(() -> BackupBrowseJobTest.screen(fragments) instanceof app.backup.settings.BackupSettingsFragment));
        OnlineMain.pump();
        return main;
    }

    /** The restore screen's Restore action, on mobile data confirmed, queues the restore; its worker runs. */
    private static void restore(MainActivity main) throws Exception {
        OnlineMain.clickAction(main, ActionType.RESTORE_BACKUP);
        confirm(main.getString(R.string.no_wifi_connection_to_complete_backup));
        assertTrue("no restore queued", OnlineMain.await(() -> queued("RestoreWorkerScheduler")));
        assertEquals(ListenableWorker.Result.success(), OnlineMain.runWorker(RestoreBackupWorker.class, RestoreBackupScheduler.WORKER_TAG));
    }

    /** The summary of the Backup tab's Back up now row ("" while the tab shows none). */
    private static String backUpNowSummary(MainActivity main) {
        Fragment screen = BackupBrowseJobTest.screen(main.getSupportFragmentManager());
        Preference now = screen instanceof PreferenceFragmentCompat ? ((PreferenceFragmentCompat) screen).findPreference(main.getString(R.string.backup_create_item_key)) : null;
        return now == null ? "" : String.valueOf(now.getSummary());
    }

    /** The Backup tab's Back up now row clicked, confirmed, and continued on the device's mobile data. */
    private static void backUpNow(MainActivity main) throws Exception {
        clickBackUpNow(main);
        confirm(null);
        confirm(main.getString(R.string.no_wifi_connection_to_complete_backup));
    }

    /** Clicks the Backup tab's Back up now row, once the tab shows it. */
    private static void clickBackUpNow(MainActivity main) throws Exception {
        assertTrue("no Back up now row", OnlineMain.await(() -> !backUpNowSummary(main).isEmpty()));
        ((PreferenceFragmentCompat) BackupBrowseJobTest.screen(main.getSupportFragmentManager())).findPreference(main.getString(R.string.backup_create_item_key)).performClick();
    }

    /** Clicks the positive button of the shown dialog (which says the given message, if one is given). */
    private static void confirm(String message) throws Exception {
        assertTrue("no dialog" + (message == null ? "" : " saying " + message), OnlineMain.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown instanceof AlertDialog && shown.isShowing() && (message == null
                    || message.contentEquals(((TextView) shown.findViewById(android.R.id.message)).getText()));
        }));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OnlineMain.pump();
    }

    /** Whether a progress dialog shows. */
    private static boolean progressShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /** Whether the app's unique work of the given name is queued. */
    private static boolean queued(String name) {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get().stream()
                    .anyMatch(work -> !work.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logged in, with one picture on the device, runs a first manual backup (BackupWorker through WorkManager's configuration). */
    public static ListenableWorker.Result backUpManually(StandInServer server) throws Exception {
        logInWithOnePicture(server);
        return OnlineMain.runWorker(BackupWorker.class, new Data.Builder().putInt("BACKUP_TYPE_KEY", 0).putInt("CONNECTION_TYPE_KEY", 1)
                .putLong("SKIP_VALIDATION_KEY", System.currentTimeMillis()).build(), Collections.emptyList());
    }

    /** Logged in for the backups, with one picture on the device (the other backup tests' start too). */
    public static void logInWithOnePicture(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = server.logIn();
        AccountManager.getInstance().getSession().setToken(new TokenEntity(token, "bearer", 3600, "refresh", "all", "demo", "user"));
        // the tokens as the login stores them, the private folder's (the backups') among them
        OAuthPreferenceManager tokens = new OAuthPreferenceManager(app, new SecureEncryptor(new AesGcmEncryptionAlgorithm(
                new AesGcmKeyRepository(app).getKey(), new AlgorithmParameterSpecFactoryImpl())));
        tokens.saveTokens(token, "refresh", "demo");
        tokens.saveAccessTokenForPrivateFolder(token);
        new PreferenceSettingsManager(app).setLoggedIn(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_manual_backup_name), "Test phone").commit();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_MEDIA_LOCATION");
        // the battery at 80 %, as the backup's checks read it
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        video = secondPicture = null;
        picture = new File(app.getCacheDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("a picture of the sea".getBytes(StandardCharsets.UTF_8));
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (File dir : new File[] {new File("/"), app.getFilesDir(), app.getCacheDir(), Environment.getDataDirectory(),
                Environment.getExternalStorageDirectory(), app.getExternalFilesDir(null), app.getExternalCacheDir()}) {
            if (dir != null) ShadowStatFs.registerStats(dir, 1000000, 1000000, 1000000);
        }
        Robolectric.setupContentProvider(OnePictureMediaStore.class, "media");
        servedAs(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture);
    }

    /** A video beside the picture on the device (after logInWithOnePicture). */
    public static void withOneVideo() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        video = new File(app.getCacheDir(), "VID_0001.mp4");
        Files.write(video.toPath(), "a video of the beach".getBytes(StandardCharsets.UTF_8));
        servedAs(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "2"), video);
    }

    /** The device file whose content the MediaStore entry's uri opens. */
    private static void servedAs(Uri entry, File file) {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(entry, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A list entry picked as ListPreference's dialog does: the change listener, then the value. */
    public static void choose(PreferenceFragmentCompat screen, int key, String value) {
        ListPreference preference = screen.findPreference(screen.getString(key));
        if (preference.callChangeListener(value)) preference.setValue(value);
    }

    @Test
    public void theLoginsEqualTokensAreStoredAsDifferentTextAndTheBackupStillReadsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // the login stores the same token as the access token and as the private folder's, which the backup uses
            assertEquals(ListenableWorker.Result.success(), backUpManually(server));
            // each sealed under an IV of its own: their stored texts do not tell that the two tokens are the same
            SharedPreferences stored = app.getSharedPreferences("oauth_preference", Context.MODE_PRIVATE);
            String access = stored.getString("access_token", null);
            String privateFolder = stored.getString("access_token_for_private_folder", null);
            assertTrue(access + " / " + privateFolder, access != null && privateFolder != null && !access.equals(privateFolder));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
