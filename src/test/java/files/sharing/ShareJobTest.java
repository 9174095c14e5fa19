/*
 * Robolectric tests drive the share flows end to end against a local server on the fixed port
 * 8765. Each test writes files under the server's root and logs in, either by putting a token on
 * the session or through OnlineMain.open, then acts on the UI with long presses, action events,
 * sheet entries and dialog buttons. Results are checked in the window and on the server, through
 * the share repository pulled from the app's graph by reflection and read by blocking on the io
 * scheduler. The helpers shareSheet, clickSheetItem and editor all read ShadowDialog's record of
 * shown dialogs. Each test cancels the singleton AccountManager session in finally.
 */
package files.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import app.model.FileInfo2;
import app.model.ShareLink;
import app.share3.ShareLinkEditView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CompoundButton;
import app.share3.PasswordInputView;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import android.widget.EditText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import com.belnonex.evmelix.views.filemanager.screen.share.ShareScreen;
import org.robolectric.shadows.ShadowDialog;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.AccountManager;

/**
 * The Share tab's links: sharing a file makes a link that the tab lists, and removing it takes it off;
 * MainActivity's Share tab lists the shared file, and removing its sharing there takes the link off;
 * the Files tab's share makes a file's link and shows the share sheet, and its link editor saves a download limit
 * and a password that the link then asks for; the Share tab's delete inactive shares removes the inactive link picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class ShareJobTest {
    // The file logInWithAReport writes directly under the server's files folder; fetchOne is given
    // this value, and the link it returns must carry the same path.
    private static final FileInfo2 REPORT = new FileInfo2("/report.txt", 0, 9, false);

    // Works on the repository alone, with no activity. fetchOne makes the link, the first emission
    // of getStream is the list of links, and fetchAll given that same list is expected to remove
    // them, so a second read of the stream must be empty. Each call is subscribed on the io
    // scheduler and blocked on, so the test thread waits for the server's reply.
    @Test
    public void aSharedFileIsListedUntilItsLinkIsRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // try-with-resources closes the server when the test ends, pass or fail; every test opens
        // its server on the same port.
        try (StandInServer server = new StandInServer(8765)) {
            LibraryQuery shares = logInWithAReport(server, app);
            // fetchOne is blocked on with blockingGet and its single result is cast, so a result
            // of another type fails the test with a ClassCastException rather than an assertion.
            ShareLink link = (ShareLink) shares.fetchOne(REPORT).subscribeOn(Schedulers.io()).blockingGet();
            assertEquals("/report.txt", link.getPath());
            List<?> listed = (List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst();
            // List.of with one path means exactly one link is listed; paths compares the links by
            // path alone, in order.
            assertEquals(List.of("/report.txt"), paths(listed));

            // fetchAll completes without a value, so blockingAwait only waits for it to finish or
            // rethrows its error.
            shares.fetchAll(listed).subscribeOn(Schedulers.io()).blockingAwait();
            assertTrue(paths((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
        } finally {
            // Runs even when an assertion fails, so the next test does not start with this test's
            // token on the shared session.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Makes the link through the repository as the first test does, then brings up MainActivity
    // from StartActivity while the device reports no network, and switches to the SHARE item
    // through the activity's private navigator. The window is polled for a view whose text
    // contains report.txt. Selection and delete are then sent to the ShareScreen directly, and the
    // delete dialog's first entry is tapped. The test waits for the row to go and checks the
    // server lists no link.
    @Test
    public void theShareTabListsASharedFileAndRemovesItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        try (StandInServer server = new StandInServer(8765)) {
            // a link on the server, made as the test above makes it
            LibraryQuery shares = logInWithAReport(server, app);
            shares.fetchOne(REPORT).subscribeOn(Schedulers.io()).blockingGet();

            // MainActivity opened offline (its online start is StartRouteTest's), then back online
            PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
            settings.setLoggedIn(true);
            settings.setTermsAccepted(true);
            settings.setOnboardingCompleted(true);
            settings.setCameraUploadInterstitialCompleted(true);
            // The shadow application grants no permission unless told, so the notification
            // permission is granted here.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // The current network info is kept so it can be restored once MainActivity is up;
            // setting it to null makes the connectivity manager report no active network while the
            // activities start.
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Robolectric.buildActivity(StartActivity.class).create();
            // Runs the tasks queued on the main looper, so anything StartActivity posted during
            // create has run before the started intent is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            // The intent StartActivity started is used to build MainActivity, and setup drives it
            // through create, start, resume and visible.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            shadowOf(connectivity).setActiveNetworkInfo(online);

            // the panel's SHARE item: MainActivity's navigationController.openMenuItem
            Field nav = MainActivity.class.getDeclaredField("navigationController");
            nav.setAccessible(true);
            ((MainNavigator) nav.get(main)).openMenuItem(MainMenuItems.SHARE);
            ArrayList<View> found = new ArrayList<>();
            // Polls up to 100 times at 100 ms, about ten seconds, and idles the main looper each
            // round so that results posted from background work get handled. The loop stops as
            // soon as any view with text containing report.txt is found; findViewsWithText matches
            // case-insensitively on contained text.
            for (int i = 0; i < 100 && found.isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                main.getWindow().getDecorView().findViewsWithText(found, "report.txt", View.FIND_VIEWS_WITH_TEXT);
            }
            assertFalse("the shared file is not listed", found.isEmpty());

            // the row selected as its item view selects it, then the menu's delete and the dialog's
            // first entry: remove the link
            ShareScreen screen = OnlineMain.find(main.getWindow().getDecorView(), ShareScreen.class);
            // Only one link was made, so the first item of the list view is the report's.
            Object row = screen.getItemsView().getItems().get(0);
            ShareScreen.handleEntityClick(screen, row);
            screen.accepts(BackupEvent.from(ActionType.DELETE));
            ShadowLooper.idleMainLooper();
            // The delete event shows a dialog, which is the latest one ShadowDialog has recorded;
            // it is cast to the appcompat AlertDialog to reach its list.
            ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // performItemClick with the adapter's view for position 0 and id 0 calls the list's
            // item-click listener as a tap on the first entry would.
            entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
            boolean listed = true;
            // Same polling as above, but waiting for the text to disappear; listed starts as true
            // so at least one round runs.
            for (int i = 0; i < 100 && listed; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                found.clear();
                main.getWindow().getDecorView().findViewsWithText(found, "report.txt", View.FIND_VIEWS_WITH_TEXT);
                listed = !found.isEmpty();
            }
            // The server is checked before the UI assertion, so a link left on the server is
            // reported even if the row also stayed.
            assertTrue("the link is still on the server", ((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
            assertFalse("the row is still listed", listed);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Logs in through OnlineMain.open and shares report.txt from the Files tab by sending
    // SOCIAL_SHARE to the RemoteFolderScreen, checking that the bottom sheet shows and that the
    // server now has a link for the file. The file is selected again, ADAPT_SHARE_SETTINGS opens
    // the link editor, and the second download option is picked and saved; the saved link's
    // maximum download count must equal that option's text parsed as a number.
    @Test
    public void theFilesTabSharesAFileAndItsLinkEditorSavesADownloadLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // The demo user's home is files/root/users/demo under the server root, so the link
            // made for this file carries the path /root/users/demo/report.txt, as checked below.
            File report = new File(server.root, "files/root/users/demo/report.txt");
            report.getParentFile().mkdirs();
            Files.write(report.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list report.txt", OnlineMain.await(() -> OnlineMain.row(main, "report.txt") != null));
            // The repository comes from the app's graph only after the activity has logged in.
            LibraryQuery shares = shares(app);
            RemoteFolderScreen screen = OnlineMain.find(main.getWindow().getDecorView(), RemoteFolderScreen.class);

            // the row selected with a long press, then share (sent to the folder screen as its action bar
            // and menus send it): the link made, the share sheet shown
            OnlineMain.row(main, "report.txt").performLongClick();
            // pump lets the long press's selection settle before the share event is sent.
            OnlineMain.pump();
            screen.accepts(BackupEvent.from(ActionType.SOCIAL_SHARE));
            assertTrue("no share sheet", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
            List<?> listed = (List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst();
            assertEquals(List.of("/root/users/demo/report.txt"), paths(listed));
            // Dismissed so that the share sheet is no longer showing when the link editor is
            // opened next.
            ShadowDialog.getLatestDialog().dismiss();
            OnlineMain.pump();

            // selected again (sharing ends the selection), the share settings (not in the Files tab's action
            // bar; sent as share is) open the link editor, where a download limit is picked and saved with
            // the toolbar's title button
            OnlineMain.row(main, "report.txt").performLongClick();
            OnlineMain.pump();
            screen.accepts(BackupEvent.from(ActionType.ADAPT_SHARE_SETTINGS));
            assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
            ShareLinkEditView editor = editor();
            Spinner downloads = editor.findViewById(R.id.share_edit_downloads_spinner).findViewById(R.id.spinner);
            // The text of the second option is kept before selection, because it is parsed below
            // as a long and compared with the saved limit; the option's text must therefore be a
            // bare number.
            String limit = (String) downloads.getAdapter().getItem(1);
            downloads.setSelection(1);
            OnlineMain.pump();
            // The toolbar's title view is the editor's save action; saving is expected to close
            // the editor's dialog.
            editor.findViewById(R.id.titleTextView).performClick();
            // editor() returns null once no showing dialog holds a ShareLinkEditView.
            assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));
            // Only one link exists, so the first element of the stream's list is the one just
            // edited.
            ShareLink link = (ShareLink) ((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0);
            assertEquals(Long.parseLong(limit), link.getDownloadMaxCount());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Registers a chat activity for plain-text sends and a chooser activity, then works through
    // the share sheet. A share deleted straight away leaves no link. Copy link puts a link on the
    // clipboard that downloads the file's bytes. Sharing again offers that same link through the
    // chooser. Delete removes it. Picking the chat entry sends the folder's own, different link to
    // that app.
    @Test
    public void aFilesLinkReachesTheChosenAppAndTheClipboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Reports-g3").mkdirs();
            Files.write(new File(home, "Reports-g3/q3.txt").toPath(), "q3".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(home, "agenda.txt").toPath(), "agenda".getBytes(StandardCharsets.UTF_8));
            byte[] minutes = "the minutes".getBytes(StandardCharsets.UTF_8);
            Files.write(new File(home, "minutes-g3.txt").toPath(), minutes);
            // a chat app that takes text
            ResolveInfo chat = new ResolveInfo();
            chat.activityInfo = new ActivityInfo();
            chat.activityInfo.packageName = "org.example.chat";
            chat.activityInfo.name = "org.example.chat.ComposeActivity";
            chat.activityInfo.applicationInfo = new ApplicationInfo();
            chat.activityInfo.applicationInfo.packageName = "org.example.chat";
            chat.nonLocalizedLabel = "ChatApp";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").addCategory(Intent.CATEGORY_DEFAULT), chat);
            // the system's chooser (the test host has none of its own to resolve it)
            ResolveInfo chooser = new ResolveInfo();
            chooser.activityInfo = new ActivityInfo();
            chooser.activityInfo.packageName = "android";
            chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list minutes-g3.txt", OnlineMain.await(() -> OnlineMain.row(main, "minutes-g3.txt") != null));

            // agenda.txt shared once, Delete straight away in its sheet: the server lists no link
            clickSheetItem(shareSheet(main, "agenda.txt"), main.getString(R.string.title_delete));
            assertTrue("Delete failed", OnlineMain.await(() -> OnlineMain.shown(main, main.getString(R.string.file_deleted)) != null));
            // A new repository is fetched from the graph on each check here, rather than one kept
            // across the test.
            assertTrue(((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());

            // long press, the action bar's share: the link made on the server, the sheet titled with the name
            View sheet = shareSheet(main, "minutes-g3.txt");
            // The sheet view is the dialog's decor view, so R.id.title is looked up within the
            // sheet only.
            String title = ((TextView) sheet.findViewById(R.id.title)).getText().toString();
            assertEquals(main.getString(R.string.share_ad_title) + "minutes-g3.txt", title);
            // Together with the equality above, this requires the share_ad_title string to end
            // with a space: a prefix of "Share:" would give "Share:minutes-g3.txt" and fail here.
            assertTrue("the title runs into the name: " + title, title.contains(" minutes-g3.txt"));
            clickSheetItem(sheet, main.getString(R.string.share_link_action_copy));
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue("Copy link copied nothing", clipboard.hasPrimaryClip());
            // The first item of the primary clip holds the copied text.
            String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // The link must begin with the /s/ share path of the local server on port 8765.
            assertTrue("not the server's link: " + link, link.startsWith("http://127.0.0.1:8765/s/"));
            // Opening the copied link downloads over HTTP from the local server, and the bytes
            // must equal those written to minutes-g3.txt.
            try (InputStream in = new URL(link).openStream()) {
                assertArrayEquals(minutes, in.readAllBytes());
            }

            // shared again: the same link, offered through the chooser
            sheet = shareSheet(main, "minutes-g3.txt");
            clickSheetItem(sheet, main.getString(R.string.share_link_action_share));
            // getNextStartedActivity returns the next intent the shadow application recorded; the
            // chooser carries the send intent as its EXTRA_INTENT extra.
            Intent chosen = shadowOf(app).getNextStartedActivity();
            assertNotNull("Share link started nothing", chosen);
            assertEquals(Intent.ACTION_CHOOSER, chosen.getAction());
            Intent send = chosen.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // Equality with the copied text is what shows that sharing the file again gave back
            // the existing link rather than a new one.
            assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
            // shared a third time, the sheet's Delete takes the link off the server and says so (the link as listed is
            // kept once per file, so its id is sent once)
            clickSheetItem(shareSheet(main, "minutes-g3.txt"), main.getString(R.string.title_delete));
            assertTrue("Delete failed", OnlineMain.await(() -> OnlineMain.shown(main, main.getString(R.string.file_deleted)) != null));
            assertTrue(((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());

            // the folder's link sent to the chat app
            sheet = shareSheet(main, "Reports-g3");
            // Clicking the registered label sends straight to the chat activity, so the recorded
            // intent is ACTION_SEND with that app's package, not a chooser.
            clickSheetItem(sheet, "ChatApp");
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertNotNull("the chat app got nothing", sent);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("org.example.chat", sent.getComponent().getPackageName());
            String folderLink = sent.getStringExtra(Intent.EXTRA_TEXT);
            // The folder's link must come from the same server yet differ from the file's link.
            assertTrue("not the server's link: " + folderLink, folderLink.startsWith("http://127.0.0.1:8765/s/") && !folderLink.equals(link));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Opens the link editor from the sheet's Edit entry and checks the password switch: an empty
    // password cannot be saved, and cancelling leaves the switch off. A validity whose label
    // starts with 3 is then saved and read back as three days of time to live with no password.
    // The Share tab shows the formatted days text, and its delete dialog's first entry removes the
    // link while the file stays on disk.
    @Test
    public void theLinkEditorsValidityShowsInTheShareTabWhoseDeleteRemovesTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Reports-g3").mkdirs();
            Files.write(new File(home, "agenda.txt").toPath(), "agenda".getBytes(StandardCharsets.UTF_8));
            File minutes = new File(home, "minutes-g3.txt");
            Files.write(minutes.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);

            // the sheet's Edit opens the link editor
            clickSheetItem(shareSheet(main, "minutes-g3.txt"), main.getString(R.string.edit));
            assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
            ShareLinkEditView editor = editor();

            // the password switch asks for a password; an empty one can't be saved (its save button
            // stays off and does nothing), and the dialog's other button leaves the link without one
            CompoundButton passwordSwitch = editor.findViewById(R.id.share_edit_password_switch);
            passwordSwitch.performClick();
            assertTrue("no password dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing() && OnlineMain.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PasswordInputView.class) != null));
            // its buttons are set up once it shows
            OnlineMain.pump();
            AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
            ArrayList<View> title = new ArrayList<>();
            password.getWindow().getDecorView().findViewsWithText(title, main.getString(R.string.sharelink_password_dialog_title), View.FIND_VIEWS_WITH_TEXT);
            assertFalse("the password dialog has not its title", title.isEmpty());
            Button save = password.getButton(DialogInterface.BUTTON_POSITIVE);
            // With the field still empty, the positive button must be disabled.
            assertFalse("an empty password can be saved", save.isEnabled());
            // performClick calls the click listener even on a disabled view, so this checks that
            // the dialog itself refuses to close on an empty password, not only that the button is
            // greyed.
            save.performClick();
            OnlineMain.pump();
            assertTrue("the dialog closed on an empty password", password.isShowing());
            password.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue("the password dialog stays open", OnlineMain.await(() -> !password.isShowing()));
            // Cancelling the password dialog must turn the switch back off.
            assertFalse("the switch stays on without a password", passwordSwitch.isChecked());

            // a validity of 3 days picked and saved with the toolbar's title button
            Spinner validity = editor.findViewById(R.id.share_edit_validity_spinner).findViewById(R.id.spinner);
            int three = -1;
            // Scans from the last item down, so three ends as the lowest index whose label is "3"
            // then a word boundary and any text; "3 days" matches, while "30" does not, because 3
            // followed by 0 is no boundary.
            for (int i = validity.getAdapter().getCount() - 1; i >= 0; i--) if (((String) validity.getAdapter().getItem(i)).matches("3\\b.*")) three = i;
            assertTrue("no 3 days to pick", three >= 0);
            validity.setSelection(three);
            OnlineMain.pump();
            editor.findViewById(R.id.titleTextView).performClick();
            assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));
            ShareLink link = (ShareLink) ((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0);
            // The time to live is in seconds and is rounded up to whole days: 259200 gives (259200
            // + 86399) / 86400 = 3, and 172801 also gives 3.
            assertEquals(3, (link.getTimeToLive() + 86399) / 86400);
            assertFalse("the link got a password", link.isPasswordProtected());

            // the Share tab lists the file with its days
            OnlineMain.clickPanelItem(main, R.string.share_files);
            // Formatted with Locale.US, and the equality with the English text pins the resource
            // string to that form before it is searched for in the window.
            String days = String.format(Locale.US, main.getString(R.string.share_active_for_days_title), 3);
            assertEquals("Share active for 3 days", days);
            assertTrue("the Share tab does not show " + days, OnlineMain.await(() -> OnlineMain.shown(main, "minutes-g3.txt") != null && OnlineMain.shown(main, days) != null));

            // its delete asks what to delete, with its own texts; Delete link removes the link, not the file
            View row = OnlineMain.shown(main, "minutes-g3.txt");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.performLongClick();
            OnlineMain.clickAction(main, ActionType.DELETE);
            assertTrue("no delete dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
            ArrayList<View> deleteTitle = new ArrayList<>();
            delete.getWindow().getDecorView().findViewsWithText(deleteTitle, main.getString(R.string.delete_share_dialog_title), View.FIND_VIEWS_WITH_TEXT);
            assertFalse("the delete dialog has not its title", deleteTitle.isEmpty());
            ListView entries = delete.getListView();
            // Entry 0 must be delete link and entry 1 delete file, so the tap on position 0 below
            // removes the link only.
            assertEquals(main.getString(R.string.delete_link), entries.getAdapter().getItem(0).toString());
            assertEquals(main.getString(R.string.delete_file), entries.getAdapter().getItem(1).toString());
            entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
            assertTrue("the row is still listed", OnlineMain.await(() -> OnlineMain.shown(main, "minutes-g3.txt") == null));
            assertTrue("the link is still on the server", ((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty());
            // The file on the server's disk must still exist after its link is removed.
            assertTrue("the file went with its link", minutes.isFile());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Turns the password switch on from the link editor and checks the dialog's strength label
    // text, and that the label is laid out under the field. Three refused passwords keep Ok
    // disabled with the weak colour, and Figtree-9!, ten characters, enables it with the strong
    // colour. After saving, the download link answers 401 without the password and serves the file
    // with it as a query parameter. The editor is reopened, the switch is turned off and Remove is
    // confirmed, after which the link downloads without a password.
    @Test
    public void theLinkEditorsPasswordDialogTurnsOkOnOnlyForAPasswordThatSavesAndTheLinkAsksForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            byte[] minutes = "the minutes".getBytes(StandardCharsets.UTF_8);
            Files.write(new File(home, "minutes-g3.txt").toPath(), minutes);
            MainActivity main = OnlineMain.open(server);
            View sheet = shareSheet(main, "minutes-g3.txt");
            clickSheetItem(sheet, main.getString(R.string.edit));
            assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
            ShareLinkEditView editor = editor();
            editor.findViewById(R.id.share_edit_password_switch).performClick();
            assertTrue("no password dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing() && OnlineMain.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PasswordInputView.class) != null));
            OnlineMain.pump();
            AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
            Button ok = password.getButton(DialogInterface.BUTTON_POSITIVE);
            EditText field = password.findViewById(R.id.password_edit_text);
            TextView strength = password.findViewById(R.id.password_strength_label);
            assertEquals("the label's text", main.getString(R.string.sharelink_password_rule), strength.getText().toString());
            // A non-zero size and a top at or below the field's bottom are what "shown under the
            // field" means here.
            assertTrue("the label is not shown under the field", strength.isShown() && strength.getWidth() > 0 && strength.getHeight() > 0 && strength.getTop() >= field.getBottom());

            // too short, with a space, 21 characters: Ok stays off and the label weak; each typed over the last
            for (String refused : new String[] {"q", "Fig tree 9!", "Figtree-9!Figtree-9!x"}) {
                // selectAll makes the typed text replace the previous attempt instead of being
                // appended to it.
                field.selectAll();
                OnlineMain.type(field, refused);
                assertFalse("Ok is on for " + refused, ok.isEnabled());
                assertEquals("the label's colour for " + refused, main.getColor(R.color.weak), strength.getCurrentTextColor());
            }
            field.selectAll();
            OnlineMain.type(field, "Figtree-9!");
            assertTrue("Ok is off for Figtree-9!", ok.isEnabled());
            assertEquals("the label's colour for Figtree-9!", main.getColor(R.color.strong), strength.getCurrentTextColor());
            ok.performClick();
            assertTrue("the password dialog stays open", OnlineMain.await(() -> !password.isShowing()));
            editor.findViewById(R.id.titleTextView).performClick();
            assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));

            // the link asks for it: 401 without, the file with it
            String uri = ((ShareLink) ((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0)).getDownloadUri();
            // getResponseCode returns the status without throwing, so a 401 can be compared
            // directly; openStream would throw on it.
            assertEquals("the link opens without its password", 401, ((HttpURLConnection) new URL(uri).openConnection()).getResponseCode());
            try (InputStream in = new URL(uri + "?password=Figtree-9!").openStream()) {
                assertArrayEquals(minutes, in.readAllBytes());
            }

            // the editor again: the switch off asks, its Remove removes the password, and the link opens without one
            clickSheetItem(sheet, main.getString(R.string.edit));
            assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
            editor().findViewById(R.id.share_edit_password_switch).performClick();
            // Waits for a showing dialog other than the earlier password dialog, which is the
            // confirmation for removing the password.
            assertTrue("no remove dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != password && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
            // Both button texts are joined and compared with the English words, so the resources'
            // wording is checked too.
            assertEquals("the remove dialog's buttons", "Remove / Cancel", remove.getButton(DialogInterface.BUTTON_POSITIVE).getText() + " / " + remove.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            OnlineMain.pump();
            editor().findViewById(R.id.titleTextView).performClick();
            assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));
            try (InputStream in = new URL(uri).openStream()) {
                assertArrayEquals(minutes, in.readAllBytes());
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aReopenedLinkEditorShowsAndKeepsTheLinksValidityAndDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Reports-g3").mkdirs();
            Files.write(new File(home, "agenda.txt").toPath(), "agenda".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(home, "minutes-g3.txt").toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);
            View sheet = shareSheet(main, "minutes-g3.txt");
            // Round 0 picks 5 days and 100 downloads and saves them; round 1 reopens the editor
            // from the same sheet and must find those values already selected, then saves again,
            // and both rounds check the server's values.
            for (int round = 0; round < 2; round++) {
                // the sheet's Edit opens the link editor (the sheet stays under it): 5 days and 100 downloads
                // picked and saved, then the editor reopened shows them as the link's own and saves them again
                clickSheetItem(sheet, main.getString(R.string.edit));
                assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
                ShareLinkEditView editor = editor();
                Spinner validity = editor.findViewById(R.id.share_edit_validity_spinner).findViewById(R.id.spinner);
                Spinner downloads = editor.findViewById(R.id.share_edit_downloads_spinner).findViewById(R.id.spinner);
                if (round == 0) {
                    validity.setSelection(indexOf(validity, "5"));
                    downloads.setSelection(indexOf(downloads, "100"));
                    OnlineMain.pump();
                } else {
                    assertEquals("5", validity.getSelectedItem());
                    assertEquals("100", downloads.getSelectedItem());
                }
                // The spinner widget's own title view must read 5, with or without a trailing "
                // days".
                String days = ((TextView) editor.findViewById(R.id.share_edit_validity_spinner).findViewById(R.id.title)).getText().toString();
                assertTrue("the validity reads " + days, days.matches("5( days)?"));
                // Each of the three labels must have some text.
                for (int label : new int[] {R.id.share_edit_label_one, R.id.share_edit_label_two, R.id.share_edit_label_four})
                    assertFalse("a label without text", ((TextView) editor.findViewById(label)).getText().toString().isEmpty());
                editor.findViewById(R.id.titleTextView).performClick();
                assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));
                ShareLink link = (ShareLink) ((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0);
                // 5 * 86400 = 432000 seconds, so the validity is stored as exact whole days, with
                // no rounding.
                assertEquals(5 * 86400, link.getTimeToLive());
                assertEquals(100, link.getDownloadMaxCount());
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Builds the inactive link through the shared helper, then finds the row for minutes-g3.txt
    // and waits for its secondary text, which must equal the inactive title string.
    @Test
    public void aLinkDownloadedPastItsNewLimitReadsInactiveInTheShareTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = inactiveLinkInTheShareTab(server, app);

            // the Share tab reads it inactive, not active
            View row = OnlineMain.shown(main, "minutes-g3.txt");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            TextView status = row.findViewById(R.id.secondary_text);
            // The result of this wait is not asserted; if the text never arrives, the equality
            // below fails.
            OnlineMain.await(() -> status.getText().length() > 0);
            assertEquals(main.getString(R.string.share_inactive_title), status.getText().toString());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // From the Share tab with the inactive link listed, the DELETE_INACTIVE_SHARES action must
    // show a dialog listing exactly that link. Ticking its entry and confirming must empty the
    // server's list and remove the row from the tab.
    @Test
    public void theShareTabsDeleteInactiveSharesRemovesThePickedLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = inactiveLinkInTheShareTab(server, app);

            // the bar's Delete inactive shares: a dialog lists the inactive link; ticked there and confirmed, the link goes
            OnlineMain.clickAction(main, ActionType.DELETE_INACTIVE_SHARES);
            assertTrue("no dialog to pick the inactive shares", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView list = picker.getListView();
            // Exactly one child row is expected, and its title must contain the file name.
            assertTrue("the dialog does not list minutes-g3.txt", OnlineMain.await(() -> list.getChildCount() == 1
                    && ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString().contains("minutes-g3.txt")));
            list.getChildAt(0).findViewById(R.id.select).performClick();
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            LibraryQuery shares = shares(app);
            // The server is polled, blocking on the repository's stream each time, until it lists
            // no link or OnlineMain.await gives up.
            assertTrue("the link is still on the server", OnlineMain.await(() -> ((List<?>) shares.getStream().subscribeOn(Schedulers.io()).blockingFirst()).isEmpty()));
            assertTrue("the Share tab still lists minutes-g3.txt", OnlineMain.await(() -> OnlineMain.shown(main, "minutes-g3.txt") == null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * minutes-g3.txt shared from the Files tab, its link downloaded 6 times and then given a limit of 5 downloads in
     * the link editor, so the server reports it expired; the Share tab opened from the side panel, listing it.
     */
    private static MainActivity inactiveLinkInTheShareTab(StandInServer server, Application app) throws Exception {
        File minutes = new File(server.root, "files/root/users/demo/minutes-g3.txt");
        minutes.getParentFile().mkdirs();
        Files.write(minutes.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
        MainActivity main = OnlineMain.open(server);

        // shared without a download limit, and its link downloaded 6 times
        View sheet = shareSheet(main, "minutes-g3.txt");
        String uri = ((ShareLink) ((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0)).getDownloadUri();
        // Each of the six downloads reads its stream to the end and closes it through
        // try-with-resources.
        for (int i = 0; i < 6; i++) try (InputStream in = new URL(uri).openStream()) { in.readAllBytes(); }

        // the sheet's Edit opens the link editor: a limit of 5 downloads picked and saved, so the server reports
        // the link expired
        clickSheetItem(sheet, main.getString(R.string.edit));
        assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));
        Spinner downloads = editor().findViewById(R.id.share_edit_downloads_spinner).findViewById(R.id.spinner);
        // A limit of 5 is below the 6 downloads already made, which is why the saved link's status
        // must be EXPIRED.
        downloads.setSelection(indexOf(downloads, "5"));
        OnlineMain.pump();
        editor().findViewById(R.id.titleTextView).performClick();
        assertTrue("the link editor stays open", OnlineMain.await(() -> editor() == null));
        ShareLink link = (ShareLink) ((List<?>) shares(app).getStream().subscribeOn(Schedulers.io()).blockingFirst()).get(0);
        assertEquals(ShareLink.ShareLinkStatus.EXPIRED, link.getStatus());

        OnlineMain.clickPanelItem(main, R.string.share_files);
        assertTrue("the Share tab does not list minutes-g3.txt", OnlineMain.await(() -> OnlineMain.shown(main, "minutes-g3.txt") != null));
        return main;
    }

    // Returns the first index whose item equals the text exactly; with no match it throws an
    // AssertionError, so the test fails with the missing option named.
    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) if (item.equals(spinner.getAdapter().getItem(i))) return i;
        throw new AssertionError("no " + item + " to pick");
    }

    /** The row selected with a long press, then the action bar's share: the shown share sheet's content. */
    private static View shareSheet(MainActivity main, String name) throws Exception {
        // Waits for the row first, since the Files tab may still be loading when the sheet is
        // asked for.
        assertTrue("the Files tab does not list " + name, OnlineMain.await(() -> OnlineMain.row(main, name) != null));
        // the Files tab takes one share a second (FileActionController's throttle), as a user taps
        Thread.sleep(1000);
        // The long press selects the row, and SOCIAL_SHARE is then sent through the activity's
        // action bar.
        OnlineMain.row(main, name).performLongClick();
        OnlineMain.clickAction(main, ActionType.SOCIAL_SHARE);
        assertTrue("no share sheet", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
        // The decor view of the showing bottom sheet dialog is returned, so callers search within
        // the sheet only.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits until the sheet's icon list has at least one child, so clickSheetItem can find
        // entries in it.
        assertTrue("the sheet lists no " + name, OnlineMain.await(() -> sheet.findViewById(R.id.icon_recycler) != null
                && ((RecyclerView) sheet.findViewById(R.id.icon_recycler)).getChildCount() > 0));
        return sheet;
    }

    /** Clicks the sheet's entry with the given title. */
    private static void clickSheetItem(View sheet, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // Only the first view whose text contains the given text is used, so an entry title that
        // is contained in another one is ambiguous.
        sheet.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text + " in the sheet", found.isEmpty());
        View item = found.get(0);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        OnlineMain.pump();
        OnlineMain.pump();
    }

    /** Logged in on the server, which holds /report.txt: the share links. */
    private static LibraryQuery logInWithAReport(StandInServer server, Application app) throws Exception {
        File report = new File(server.root, "files/report.txt");
        report.getParentFile().mkdirs();
        Files.write(report.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
        // The token from server.logIn is put on the singleton session before the repository is
        // fetched, so the repository's requests are made as that login.
        AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
        return shares(app);
    }

    /** The share links on the server as the graph gives them to the Share tab (ShareScreenFactoryProvider). */
    private static LibraryQuery shares(Application app) throws Exception {
        Object graph = ApplicationComponent.from(app);
        // getDeclaredMethod looks only at methods declared by the graph's runtime class, not at
        // inherited ones, and setAccessible opens the method when it is not public.
        Method shareRepository = graph.getClass().getDeclaredMethod("shareRepository");
        shareRepository.setAccessible(true);
        return (LibraryQuery) shareRepository.invoke(graph);
    }

    /** The shown link editor (in the dialog the share settings open), or null. */
    private static ShareLinkEditView editor() {
        // getShownDialogs also keeps dialogs that have since been dismissed, so isShowing is
        // checked too, and the first showing match in that list is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ShareLinkEditView editor = OnlineMain.find(dialog.getWindow().getDecorView(), ShareLinkEditView.class);
            if (editor != null && dialog.isShowing()) return editor;
        }
        return null;
    }

    private static List<String> paths(List<?> links) {
        List<String> paths = new ArrayList<>();
        // Each element is cast to ShareLink, so a list holding anything else fails with a
        // ClassCastException.
        for (Object link : links) paths.add(((ShareLink) link).getPath());
        return paths;
    }
}
