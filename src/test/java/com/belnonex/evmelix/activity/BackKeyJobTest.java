/*
 * Drives MainActivity under Robolectric against a StandInServer and checks where the device's back
 * key leads from each screen. Every test opens the app with OnlineMain.openListingHello on the
 * demo user's home folder, moves to some screen, then calls back. back fires the activity's
 * OnBackPressedDispatcher and pumps ten times. The result is checked either by assertShown or by
 * awaiting a row. shown reads the current leaf NavigationView out of MainActivity's private
 * navigationController field and names it by class and token, so expected strings such as
 * "PublicFilesScreen /Studio" depend on those class names. The login session is shared, so each
 * test cancels it in its finally block.
 */
package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadJobTest;
import com.belnonex.evmelix.password_protection.PinJobTest;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedFolderJobTest;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * The device's back key on MainActivity's screens: Help and feedback and Transfers (picked in the side
 * panel) return to the Files tab; in an encrypted folder it leaves the select mode of a long-pressed file,
 * then goes up one folder; on Settings it closes the camera upload settings page and its folder list,
 * one page at a time, and from the main Settings page returns to the Files tab; in team folders it goes up one
 * folder and leaves the tab from their top; under the PIN lock it leaves the screens beneath as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class BackKeyJobTest {
    // PinJobTest's own @Before step runs before every test here, so the application is prepared
    // for the lock as the PIN tests prepare it. The PIN test below relies on that preparation.
    @Before
    public void setUpTheLockOnThisApplication() throws Exception {
        new PinJobTest().setUpTheLockOnThisApplication();
    }

    @Test
    public void backInATeamFolderGoesUpOneFolderAndFromTheTopLeavesTheTab() throws Exception {
        // Port 8765 is fixed for each test. Try-with-resources closes the server even when an
        // assertion fails midway.
        try (StandInServer server = new StandInServer(8765)) {
            // Studio is made under files/root, beside users rather than inside the demo home. The
            // assertions below expect it on the Team folders tab.
            new File(server.root, "files/root/Studio/Drafts").mkdirs();
            Files.write(new File(server.root, "files/root/Studio/Drafts/sketch.txt").toPath(), "sketch".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, new File(server.root, "files/root/users/demo"));
            OnlineMain.clickPanelItem(main, R.string.team_folders_title);
            assertTrue("the Team folders tab does not list Studio", OnlineMain.await(() -> OnlineMain.row(main, "Studio") != null));
            OnlineMain.row(main, "Studio").performClick();
            assertTrue("Studio does not list Drafts", OnlineMain.await(() -> OnlineMain.row(main, "Drafts") != null));
            Thread.sleep(1100); // the lists take one tap a second
            OnlineMain.row(main, "Drafts").performClick();
            assertTrue("Drafts does not list sketch.txt", OnlineMain.await(() -> OnlineMain.row(main, "sketch.txt") != null));

            // Three presses walk Drafts to Studio, Studio to the team folders' top, and the top
            // out of the tab. The token is the folder path the screen holds, and it is "/" at each
            // top.
            back(main);
            assertShown("back in Drafts does not go up to Studio", main, "PublicFilesScreen /Studio");
            back(main);
            assertShown("back in Studio does not go up to the team folders", main, "PublicFilesScreen /");
            back(main);
            // Leaving the team folders lands on the Files tab's RemoteFolderScreen at its root,
            // not on another PublicFilesScreen.
            assertShown("back from the team folders' top does not leave the tab", main, "RemoteFolderScreen /");
        } finally {
            // Cancelling the AccountManager session in finally logs out even when the body throws,
            // so the next test starts with no session.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void backUnderThePinLockLeavesTheFolderTheUserWasIn() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Albums").mkdirs();
            Files.write(new File(home, "Albums/summer.txt").toPath(), "summer".getBytes());
            // a PIN created and the lock turned on, as PinJobTest has it
            ActivityController<SetPinCodeActivity> pin = Robolectric.buildActivity(SetPinCodeActivity.class, SetPinCodeActivity.newCreateIntent(RuntimeEnvironment.getApplication())).setup();
            // The same four digits go in twice. The unlock further down types them once more, so
            // all three entries must match.
            PinJobTest.type(pin.get().getWindow().getDecorView(), "1357");
            PinJobTest.type(pin.get().getWindow().getDecorView(), "1357");
            // The PIN activity is taken through its whole lifecycle so that it is gone before
            // MainActivity is opened.
            pin.pause().stop().destroy();
            new passwordprotection.PasswordProtectionManager().enable();
            MainActivity main = OnlineMain.openListingHello(server, home);
            OnlineMain.row(main, "Albums").performClick();
            assertTrue("Albums does not open", OnlineMain.await(() -> OnlineMain.row(main, "summer.txt") != null));

            // the app left and opened again: the lock shows over Albums, and stays when the app is left and opened once more
            ActivityController<MainActivity> app = ReflectionHelpers.getField(shadowOf(main), "controller");
            // The chain pause, stop, restart, start, resume acts as leaving the app and coming
            // back. The lock fragment is expected to be attached after it.
            app.pause().stop().restart().start().resume();
            assertTrue("no lock after the app is opened again", OnlineMain.await(() -> lock(main) != null));
            // A second leave and return while already locked, then back. Both must keep the lock
            // in place.
            app.pause().stop().restart().start().resume();
            back(main);
            assertNotNull("back takes the lock away", lock(main));
            // Typing the PIN into the lock fragment's own view is what unlocks it. The await below
            // then waits for the fragment to be removed.
            PinJobTest.type(lock(main).getView(), "1357");
            assertTrue("the lock does not go", OnlineMain.await(() -> lock(main) == null));
            // The leaf screen must still be Albums, so unlocking did not reset navigation to the
            // home folder.
            assertShown("unlocking does not show Albums", main, "RemoteFolderScreen /Albums");
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Waits for the shown screen (its type and folder) to be the given one. */
    private static void assertShown(String message, MainActivity main, String screen) throws InterruptedException {
        // The await's result is ignored. The assertEquals after it reports the actual screen in
        // its failure message when the wait times out.
        OnlineMain.await(() -> screen.equals(shown(main)));
        assertEquals(message, screen, shown(main));
    }

    // The leaf is read from the navigator in MainActivity's private navigationController field.
    // For example, a RemoteFolderScreen on Albums gives "RemoteFolderScreen /Albums".
    private static String shown(MainActivity main) {
        NavigationView leaf = ((MainNavigator) ReflectionHelpers.getField(main, "navigationController")).findCurrentLeafNavigationView();
        return leaf.getClass().getSimpleName() + " " + leaf.getToken();
    }

    // The PIN lock is a fragment added under the tag password_protection_fragment. A null result
    // means the app is unlocked.
    private static Fragment lock(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("password_protection_fragment");
    }

    @Test
    public void backLeavesHelpAndTransfersAndInAnEncryptedFolderLeavesSelectModeThenGoesUp() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            // Logs in through EncryptedFolderJobTest's helper. The encrypted folder steps later in
            // this test go through the same helpers.
            EncryptedFolderJobTest.logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);

            // Help and Transfers are each detected by their own view id being shown. The return to
            // the Files tab is detected by the hello.txt row reappearing.
            OnlineMain.clickPanelItem(main, R.string.help_and_feedback);
            assertTrue("Help does not show", OnlineMain.await(() -> shown(main, R.id.help_list)));
            back(main);
            assertTrue("back on Help does not return to the Files tab", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));
            OnlineMain.clickPanelItem(main, R.string.navigation_panel_upload_title);
            assertTrue("Transfers does not show", OnlineMain.await(() -> shown(main, R.id.uploadProgressView)));
            back(main);
            assertTrue("back on Transfers does not return to the Files tab", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));

            // passwords.csv uploaded into the new encrypted folder Secret, long-pressed
            EncryptedFolderJobTest.newEncryptedFolder(main, "Secret");
            // This is Secret's directory on the server. It is used below to count the files
            // written into it whose names end in .0.d.
            File folder = EncryptedFolderJobTest.encryptedFolderOnServer(home);
            assertTrue("Secret is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.row(main, "Secret").performClick();
            // Up to 20 tries, 500 ms apart (about 10 s in all), until openUploadPicker returns the
            // picker Intent. A NullPointerException from it counts as a refusal and the loop tries
            // again.
            Intent started = null;
            for (int i = 0; i < 20 && started == null; i++) { // upload is refused while the folder loads
                Thread.sleep(500);
                try {
                    started = OnlineMain.openUploadPicker(main);
                } catch (NullPointerException refused) {
                }
            }
            // The picked file is written into the app's external files directory. It is handed
            // back as a file Uri in the picker's result.
            File local = new File(main.getExternalFilesDir(null), "passwords.csv");
            Files.write(local.toPath(), "site,user\n".getBytes());
            // receiveResult delivers RESULT_OK for the started Intent, as if the user had picked
            // passwords.csv.
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
            // The wait is given a longer limit of 30. It needs both the row and exactly one .0.d
            // file in Secret's server folder.
            assertTrue("passwords.csv is not uploaded", OnlineMain.await(() -> OnlineMain.row(main, "passwords.csv") != null
                    && folder.list((dir, name) -> name.endsWith(".0.d")).length == 1, 30));
            Thread.sleep(1100);
            OnlineMain.row(main, "passwords.csv").performLongClick();
            // Select mode is seen through the row's CheckBox becoming checked.
            assertTrue("a long press selects nothing", OnlineMain.await(() -> OnlineMain.find(OnlineMain.row(main, "passwords.csv"), CheckBox.class).isChecked()));

            // The first back only clears the selection. The passwords.csv row must still be found
            // with its CheckBox unchecked.
            back(main);
            assertFalse("back does not leave select mode", OnlineMain.find(OnlineMain.row(main, "passwords.csv"), CheckBox.class).isChecked());
            // The second back goes up. onScreen is used instead of a plain row lookup because
            // Secret's page can still hold its rows while it slides away, so visibility on screen
            // decides.
            back(main);
            assertTrue("back does not go up from Secret", OnlineMain.await(() -> onScreen(main, "hello.txt") && !onScreen(main, "passwords.csv")));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void backClosesTheCameraUploadSettingsAndItsFolderListThenLeavesSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = OnlineMain.openListingHello(server, new File(server.root, "files/root/users/demo"));
            // camera upload on, with DCIM chosen (as the system's documents provider shows it)
            Robolectric.setupContentProvider(AutomaticUploadJobTest.ChosenFolder.class, "com.android.externalstorage.documents");
            // The media permissions are granted up front, so camera upload is switched on without
            // a permission prompt.
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            AutomaticUploadJobTest.switchCameraUploadOn(app, DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "DCIM"));
            // Each page is recognised by one of its titles: the show-extension row marks the main
            // Settings page, and the network preference marks the camera upload page.
            String mainPage = app.getString(R.string.preference_show_extension_title);
            String cameraPage = app.getString(R.string.camera_upload_network_preference_title);
            OnlineMain.clickPanelItem(main, R.string.settings);

            click(main, app.getString(R.string.camera_upload_settings_title));
            assertTrue("the camera upload settings do not show", OnlineMain.await(() -> OnlineMain.shown(main, cameraPage) != null));
            back(main);
            assertTrue("back does not close the camera upload settings", OnlineMain.await(() -> OnlineMain.shown(main, mainPage) != null));

            // The camera page is opened again, then its folder list. The list counts as open when
            // DCIM shows and the camera page's marker is gone.
            click(main, app.getString(R.string.camera_upload_settings_title));
            click(main, app.getString(R.string.preference_folderlist_for_upload));
            assertTrue("the folder list does not show", OnlineMain.await(() -> OnlineMain.shown(main, "DCIM") != null && OnlineMain.shown(main, cameraPage) == null));
            // Back closes one page per press: first the folder list, then the camera upload
            // settings, then the main Settings page, which returns to the Files tab.
            back(main);
            assertTrue("back does not close the folder list", OnlineMain.await(() -> OnlineMain.shown(main, cameraPage) != null));
            back(main);
            assertTrue("back does not close the camera upload settings", OnlineMain.await(() -> OnlineMain.shown(main, mainPage) != null));
            back(main);
            assertTrue("back on Settings does not return to the Files tab", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Fires back through the dispatcher as the key would. It then pumps ten times so the callbacks
    // and the transitions they start settle before the caller checks the result.
    private static void back(MainActivity main) throws InterruptedException {
        main.getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 10; i++) OnlineMain.pump();
    }

    // A view counts only when it is found and isShown() is true, which needs the view and all its
    // ancestors to be visible and attached.
    private static boolean shown(MainActivity main, int id) {
        View view = main.findViewById(id);
        return view != null && view.isShown();
    }

    /** Draws a frame of the screen (Robolectric draws none by itself): the side panel and the folders' pages slide as frames are drawn. */
    private static void drawFrame(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // Draws the decor into an ARGB_8888 bitmap of the decor's size. createBitmap throws on a
        // zero width or height, so the window must already be laid out.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Whether the row of this name is on the screen. */
    private static boolean onScreen(MainActivity main, String name) {
        drawFrame(main);
        View row = OnlineMain.row(main, name);
        // getGlobalVisibleRect returns false when the row is wholly clipped from view, for example
        // on a page that has slid away.
        return row != null && row.getGlobalVisibleRect(new Rect());
    }

    /** Clicks the shown settings row of the given title, once it shows. */
    public static void click(MainActivity main, String title) throws InterruptedException {
        assertTrue("no " + title, OnlineMain.await(() -> OnlineMain.shown(main, title) != null));
        View row = OnlineMain.shown(main, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // A single pump lets the page change begin. Callers await its result.
        OnlineMain.pump();
    }
}
