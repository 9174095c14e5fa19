/*
 * Drives the app under Robolectric against the StandInServer on port 8765, whose
 * files/root/users/demo folder is the demo user's home, so each check reads the uploaded files
 * straight from disk. A test opens the main screen and feeds the activity a picker result holding
 * local files. It then waits for the bytes to reach the server, and for the Files list or the
 * Upload tab to show them. The shown helper counts only text that is actually visible, so rows
 * that are hidden or detached do not count. Each test cancels the account session in finally, so a
 * failing assertion does not leave it to the next test.
 */
package com.belnonex.evmelix.views.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import app.upload8.FilesView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Uploads from the Files tab: the action bar's upload opens the system picker, and the local files
 * picked there go through the transfer service to the opened folder on the server and into its list; the
 * Upload tab then lists it in its history, which its clear-history action empties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class UploadJobTest {
    // These bytes are written into every local file, on their own or after the file's name, so
    // each copy on the server can be compared byte for byte.
    private static final byte[] NOTES = "my notes".getBytes();

    @Test
    public void filesPickedTogetherForUploadAreOnTheServerAndListed() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File garden = new File(home, "Garden");
            // Garden has to exist on disk before the listing opens, or there would be no row for
            // it to click.
            garden.mkdirs();
            MainActivity main = OnlineMain.openListingHello(server, home);
            OnlineMain.row(main, "Garden").performClick();
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            // The current leaf view is cast to FilesView, so this wait expects the Files tab to
            // stay in front; its path ends with /Garden only once the click has opened the folder.
            assertTrue("Garden does not open", OnlineMain.await(() -> ((FilesView) navigator.findCurrentLeafNavigationView()).getPath().endsWith("/Garden")));
            // the screen takes one tap on its actions a second
            for (int i = 0; i < 12; i++) OnlineMain.pump();

            String[] names = {"rose.txt", "tulip-notes.md", "soil.csv"};
            Intent started = OnlineMain.openUploadPicker(main);
            ClipData picked = null;
            for (String name : names) {
                File local = new File(main.getExternalFilesDir(null), name);
                // Each file holds its own name before the notes, e.g. rose.txt holds "rose.txt my
                // notes", so the check below would catch one file's bytes landing under another
                // name.
                Files.write(local.toPath(), (name + " " + new String(NOTES)).getBytes());
                // The first file starts the ClipData and the rest are added as items, so the
                // result carries three Uris the way a multi-select picker reports them.
                if (picked == null) picked = ClipData.newRawUri(name, Uri.fromFile(local));
                else picked.addItem(new ClipData.Item(Uri.fromFile(local)));
            }
            Intent result = new Intent();
            result.setClipData(picked);
            // Delivers the result to the activity for the picker intent it started, as if the user
            // had confirmed the choice there.
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);

            // Contents are checked on the server first; the Files list is checked afterwards,
            // because a row can show up later than the file it stands for.
            for (String name : names) {
                File uploaded = new File(garden, name);
                assertTrue(name + " is not on the server", OnlineMain.await(uploaded::isFile));
                assertArrayEquals((name + " " + new String(NOTES)).getBytes(), Files.readAllBytes(uploaded.toPath()));
            }
            for (String name : names) {
                assertTrue(name + " is not listed", OnlineMain.await(() -> OnlineMain.row(main, name) != null));
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theUploadTabListsAFinishedUploadUntilItsHistoryIsCleared() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            upload(main);
            assertTrue("notes.txt is not on the server", OnlineMain.await(() -> new File(home, "notes.txt").isFile()));
            // the transfer's notification is titled with the file's name
            NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            // Every posted notification is scanned, and String.valueOf turns a missing title into
            // the text "null" instead of throwing.
            assertTrue("no notification titled notes.txt", OnlineMain.await(() -> {
                for (Notification each : shadowOf(notifications).getAllNotifications()) {
                    if ("notes.txt".equals(String.valueOf(each.extras.getCharSequence(Notification.EXTRA_TITLE)))) return true;
                }
                return false;
            }));

            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            navigator.openMenuItem(MainMenuItems.UPLOAD);
            View tab = (View) navigator.findCurrentLeafNavigationView();
            assertTrue("the Upload tab's history does not show notes.txt", OnlineMain.await(() -> shown(tab, "notes.txt")));

            // Clearing the history has to hide the row that the previous wait found.
            OnlineMain.clickAction(main, ActionType.CLEAR_JOBS_HISTORY);
            assertTrue("the Upload tab still shows notes.txt", OnlineMain.await(() -> !shown(tab, "notes.txt")));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void fiveUploadsLeaveTheNewestThreeInTheUploadTabsHistory() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            String[] names = {"one.txt", "two.txt", "three.txt", "four.txt", "five.txt"};
            for (String name : names) {
                // Uploads go one at a time, each confirmed on disk before the next, so they finish
                // in array order and the last three are the newest.
                upload(main, name);
                assertTrue(name + " is not on the server", OnlineMain.await(() -> new File(home, name).isFile()));
                // the screen takes one tap on its actions a second
                for (int i = 0; i < 12; i++) OnlineMain.pump();
            }

            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            navigator.openMenuItem(MainMenuItems.UPLOAD);
            View tab = (View) navigator.findCurrentLeafNavigationView();
            // For n = 2, 3 and 4 this means three.txt, four.txt and five.txt must be shown.
            for (int n = 2; n < 5; n++) {
                String name = names[n];
                assertTrue("the Upload tab's history does not show " + name, OnlineMain.await(() -> shown(tab, name)));
            }
            // one.txt and two.txt, the two oldest, must be gone from the history.
            for (int n = 0; n < 2; n++) {
                String name = names[n];
                assertTrue(name + " is still in the Upload tab's history", OnlineMain.await(() -> !shown(tab, name)));
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The action bar's upload, and notes.txt picked in the system picker it opens. */
    private static void upload(MainActivity main) throws Exception {
        upload(main, "notes.txt");
    }

    /** The action bar's upload, and a file of that name picked in the system picker it opens. */
    private static void upload(MainActivity main, String name) throws Exception {
        Intent started = OnlineMain.openUploadPicker(main);

        File local = new File(main.getExternalFilesDir(null), name);
        // Every file gets the same bytes whatever its name, so these tests check only that a file
        // arrived, not its contents.
        Files.write(local.toPath(), NOTES);
        // A single pick comes back through setData rather than ClipData, so this takes the app's
        // one-file result path.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
    }

    // findViewsWithText matches any view whose text contains the string, ignoring case; isShown
    // then rejects views that are hidden themselves or under a hidden ancestor.
    private static boolean shown(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View each : found) if (each.isShown()) return true;
        return false;
    }
}
