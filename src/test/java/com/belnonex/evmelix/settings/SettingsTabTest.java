/*
 * Robolectric tests that drive the offline app's Settings tab and check what each switch leaves
 * behind: stored settings, displayed file names, scheduled work, dialogs and saved camera folders.
 * Each test first calls loggedIn (also used by AnalyticsSettingsJobTest) and, here,
 * deviceWithMediaAccess. Only then does it call openSettings, which starts StartActivity, follows
 * the intent it records to MainActivity and opens the Settings menu item. The CameraFolder
 * provider answers the documents authority the CAMERA tree belongs to, so folder lookups resolve.
 * Every test cancels the shared AccountManager session in its finally block so no token outlives
 * the test.
 */
package com.belnonex.evmelix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.work.WorkManager;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.base.EvmeLixApp;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import com.belnonex.evmelix.db.room.EvmelixDatabaseFactory;
import com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * The Settings tab: MainActivity (offline, as StartRouteTest opens it) opens Settings; the preference
 * screen shows; "show file extensions" changes what the settings and the file names say; the camera
 * upload switch (with a source folder picked) schedules the automatic upload; the camera upload
 * sub-screen opens and its network choice is stored; dark mode sets the night mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class SettingsTabTest {
    // Its authority is the one CameraFolder is registered under. Its string form is both inserted
    // into and expected back from the auto-upload folder table.
    private static final Uri CAMERA = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM%2FCamera");

    /** The system's documents provider, with the camera folder the user picked. */
    public static class CameraFolder extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so Robolectric keeps it registered.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Any uri or selection gets one row. Each requested column is filled by name, so
         * projection must not be null: {"document_id", "mime_type"} gives {"primary:DCIM/Camera",
         * "vnd.android.document/directory"}.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = "mime_type".equals(projection[i]) ? "vnd.android.document/directory" : "primary:DCIM/Camera";
            }
            cursor.addRow(row);
            return cursor;
        }
        /**
         * Every uri is reported as a directory, matching the mime_type column that query returns.
         */
        @Override public String getType(Uri uri) { return "vnd.android.document/directory"; }
        /**
         * Writes change nothing: insert yields no uri, while delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Logged in offline: the session's token and the settings that LoginActivity and OnboardingActivity leave. */
    static PreferenceSettingsManager loggedIn(Application app) {
        // The token goes into the process-wide session singleton, which is why each test's finally
        // block cancels it.
        AccountManager.getInstance().getSession().setToken(new TokenEntity("access", "bearer", 3600, "refresh", "all", "alias", "user"));
        // openSettings expects StartActivity to go straight to MainActivity; these flags are the
        // state it is set up with.
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        settings.setLoggedIn(true);
        settings.setTermsAccepted(true);
        settings.setOnboardingCompleted(true);
        settings.setCameraUploadInterstitialCompleted(true);
        // Tests read this manager after each click to see what the screen stored.
        return settings;
    }

    /** The device's media and notification permissions granted, no network, and the app kept out of battery optimization. */
    private static void deviceWithMediaAccess(Application app) {
        // Both the per-media permissions and the older storage ones are granted, so whichever set
        // the camera upload asks for is already held.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION");
        // With a null active network the app runs offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The package is reported as exempt from battery optimization.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** The offline app started (StartActivity opens MainActivity) and its Settings tab opened from the side panel's menu. */
    static MainActivity openSettings(Application app) {
        // Only create is run; idling the main looper lets posted work finish so the started
        // activity is recorded.
        Robolectric.buildActivity(StartActivity.class).create();
        ShadowLooper.idleMainLooper();
        // This call takes the recorded intent off the queue; if nothing was started it is null and
        // the next line fails.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from that same intent, so it receives whatever extras
        // StartActivity put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The navigator is a private field read by reflection; opening SETTINGS through it matches
        // choosing Settings in the side panel.
        MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
        navigator.openMenuItem(MainMenuItems.SETTINGS);
        ShadowLooper.idleMainLooper();
        assertNotNull("the preference screen is not shown", OnlineMain.preferences(main.getSupportFragmentManager()));
        return main;
    }

    // Each round sleeps 100 ms so background threads can post their results, then runs the main
    // looper. For example, idle(30) waits at least 3 seconds.
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theSettingsTabsSwitchesTakeEffect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = loggedIn(app);
        deviceWithMediaAccess(app);
        // the camera folder the user picked with the system's folder picker
        Robolectric.setupContentProvider(CameraFolder.class, "com.android.externalstorage.documents");
        // The row is inserted on its own thread and joined, so it exists before the Settings
        // screen first reads the folders.
        Thread insert = new Thread(() -> new EvmelixDatabaseFactory().create(app).autoUploadFolderDao()
                .insert(new AutoUploadFolderDatabaseEntity(CAMERA.toString(), "Camera", 1L, true)));
        insert.start();
        insert.join();
        try {
            MainActivity main = openSettings(app);
            PreferenceFragmentCompat screen = OnlineMain.preferences(main.getSupportFragmentManager());

            // show file extensions
            IFileInfoDecorator decorator = ((ApplicationComponent) ((EvmeLixApp) app).getAppComponent()).fileInfoDecorator();
            // A remote file named report.txt; only its display name, which the decorator derives
            // from the setting, is checked.
            RemoteFileDBInfo report = new RemoteFileDBInfo("1", "/report.txt", "report.txt", false, 0, 0, 1, false, true, true, false, null, "report.txt", "");
            TwoStatePreference extensions = screen.findPreference(app.getString(R.string.preference_show_extension));
            // Extensions start shown; each click flips the stored value at once, with no looper
            // idling needed.
            assertTrue(settings.showExtention());
            extensions.performClick();
            assertFalse(settings.showExtention());
            // With extensions off, "report.txt" is displayed as "report"; the second click
            // restores the full name.
            assertEquals("report", decorator.getDisplayName(report));
            extensions.performClick();
            assertEquals("report.txt", decorator.getDisplayName(report));

            // automatic camera upload: on, with the picked folder, schedules the upload's periodic work
            TwoStatePreference cameraUpload = screen.findPreference(app.getString(R.string.camera_upload_main_section_key));
            // A folder is already saved, so the switch turns on directly; the idling gives the
            // enabling and scheduling time to complete.
            cameraUpload.performClick();
            idle(30);
            assertTrue(settings.isCameraUploadEnabled());
            assertTrue(cameraUpload.isChecked());
            // get() blocks on the WorkManager future; a non-empty list means the unique periodic
            // work was enqueued.
            assertFalse("no automatic upload scheduled",
                    WorkManager.getInstance(app).getWorkInfosForUniqueWork("PERIODIC_WORK_UNIT").get().isEmpty());

            // the camera upload sub-screen, and its network choice
            Preference network = openCameraUploadSettings(app, screen).findPreference(app.getString(R.string.preference_camera_upload_cell_allowed));
            network.performClick();
            ShadowLooper.idleMainLooper();
            // The click shows a list dialog; populateItems creates its row views so that
            // getChildAt(1) exists.
            Dialog choice = ShadowDialog.getLatestDialog();
            ListView options = choice.findViewById(R.id.sort_dialog_list);
            shadowOf(options).populateItems();
            // The option at position 1 is the one that stores mobile data as allowed, as the next
            // assertion shows.
            options.performItemClick(options.getChildAt(1), 1, 1);
            ShadowLooper.idleMainLooper();
            assertTrue(settings.isCellNetAllowedForCameraUpload());

            // dark mode ("1": dark; the activities are recreated)
            ListPreference darkMode = screen.findPreference(app.getString(R.string.preference_dark_mode));
            // callChangeListener runs the preference's listener without the list dialog and
            // returns true only if the listener accepts the value.
            assertTrue(darkMode.callChangeListener("1"));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // Cancelling in finally also runs when an assertion fails, so the next test starts
            // without this token.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The camera upload sub-screen's row for the system's unused-app restrictions, tapped, offers to manage them in a dialog. */
    @Test
    public void theCameraUploadRestrictionsRowOffersTheUnusedAppSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loggedIn(app);
        deviceWithMediaAccess(app);
        try {
            MainActivity main = openSettings(app);
            PreferenceFragmentCompat screen = OnlineMain.preferences(main.getSupportFragmentManager());
            // The restrictions row lives on the camera upload sub-screen, not the main Settings
            // screen.
            Preference restrictions = openCameraUploadSettings(app, screen).findPreference(app.getString(R.string.settings_camera_upload_mobile_data_preference));
            // The row becomes enabled later than the screen appears, so it is polled rather than
            // checked once.
            assertTrue("the restrictions row is not enabled", OnlineMain.await(restrictions::isEnabled));
            restrictions.performClick();
            idle(10);
            Dialog offer = ShadowDialog.getLatestDialog();
            ArrayList<View> title = new ArrayList<>();
            // The null guard lets the assertion below report its message instead of throwing a
            // NullPointerException.
            if (offer != null) offer.getWindow().getDecorView().findViewsWithText(title, app.getString(R.string.unused_app_restrictions_title), View.FIND_VIEWS_WITH_TEXT);
            assertTrue("no unused app settings dialog", offer != null && offer.isShowing() && !title.isEmpty());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Taps the settings screen's camera upload row and returns the sub-screen it shows. */
    private static PreferenceFragmentCompat openCameraUploadSettings(Application app, PreferenceFragmentCompat screen) throws InterruptedException {
        // The host is taken before the click; the sub-screen is added to its child fragment
        // manager under the tag looked up below.
        Fragment host = screen.getParentFragment();
        screen.findPreference(app.getString(R.string.camera_upload_settings_key)).performClick();
        idle(10);
        Fragment sub = host.getChildFragmentManager().findFragmentByTag("CameraUploadFragment");
        // Requiring resumed, not just present, means the sub-screen has been created and shown
        // before its preferences are searched.
        assertTrue("the camera upload settings are not shown", sub instanceof PreferenceFragmentCompat && sub.isResumed());
        return (PreferenceFragmentCompat) sub;
    }

    /** The system's folder-tree picker the activity started for a result, or null. */
    private static ShadowActivity.IntentForResult folderPicker(Activity activity) {
        // Each call takes one recorded intent off the queue. Intents of other actions are skipped
        // and used up, so a later call only sees newer starts.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.intent.getAction())) return next;
        }
        return null;
    }

    // Here no folder is saved beforehand, so turning the switch on goes through the "No folders
    // selected" dialog first.
    @Test
    public void cameraUploadWithNoFolderOpensTheFolderPickerAndKeepsTheChosenFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = loggedIn(app);
        deviceWithMediaAccess(app);
        // the system's documents provider, where the user picks the camera folder, and its folder picker
        Robolectric.setupContentProvider(CameraFolder.class, "com.android.externalstorage.documents");
        // This entry makes the folder-tree intent resolve to an activity through the package
        // manager.
        ResolveInfo documentsUi = new ResolveInfo();
        documentsUi.activityInfo = new ActivityInfo();
        documentsUi.activityInfo.packageName = "com.android.documentsui";
        documentsUi.activityInfo.name = "PickerActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), documentsUi);
        try {
            MainActivity main = openSettings(app);
            PreferenceFragmentCompat screen = OnlineMain.preferences(main.getSupportFragmentManager());
            TwoStatePreference cameraUpload = screen.findPreference(app.getString(R.string.camera_upload_main_section_key));

            // no folder kept yet: the switch asks for one; cancelled, no picker opens
            cameraUpload.performClick();
            idle(30);
            // The latest dialog is taken as the one the switch showed; the check below also covers
            // its being absent or closed.
            AlertDialog noFolders = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("no \"No folders selected\" dialog", noFolders != null && noFolders.isShowing());
            noFolders.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(10);
            // Cancelling must start no folder picker, so the for-result queue holds no
            // tree-picking intent.
            assertNull(folderPicker(main));

            // Ok: the system's folder picker opens
            cameraUpload.performClick();
            idle(30);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(30);
            // Confirming the same dialog on the second try starts the folder picker.
            ShadowActivity.IntentForResult picker = folderPicker(main);
            assertNotNull("the folder picker did not open", picker);

            // the camera folder picked there is kept among the camera upload's folders
            Intent picked = new Intent().setData(CAMERA)
                    .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result is matched to the picker's intent, so it arrives with that request's
            // code. The persistable grant flag lets the app keep access to the tree.
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked);
            idle(30);
            List<String> kept = new ArrayList<>();
            // The folder table is read on its own thread, and blockingGet waits for the query.
            // join ensures the list is filled before the assertion.
            Thread read = new Thread(() -> {
                for (AutoUploadFolderDatabaseEntity folder : new EvmelixDatabaseFactory().create(app).autoUploadFolderDao().getAll().blockingGet()) {
                    kept.add(folder.getFolderUri());
                }
            });
            read.start();
            read.join();
            // Exactly one folder, the picked one, must be saved.
            assertEquals(List.of(CAMERA.toString()), kept);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
