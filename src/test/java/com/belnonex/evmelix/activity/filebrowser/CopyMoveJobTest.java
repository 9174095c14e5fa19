/*
 * Drives copy and move from the Files tab end to end under Robolectric: each test writes folders
 * and files under server.root, opens MainActivity on them, selects rows, and carries the chooser
 * and picker activities through by hand. Then it runs CopyMoveWorker and checks the files on disk.
 * The helpers start and finish share the static started field: start takes MainActivity's next
 * intent for a result and builds that activity, and finish hands the activity's result back
 * against that same intent, so each start must be followed by its own finish before the next
 * start. pickTarget and teamFolders chain the pair for the chooser and then the picker, and the
 * server's files are checked only after runWorker has run the queued worker.
 */
package com.belnonex.evmelix.activity.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.work.ListenableWorker;
import app.ui.views.IconTextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.encryption.presentation.EncryptionViewState;
import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedFolderJobTest;
import com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Copy and move from the Files tab: a file selected with a long press and moved (or copied) from the
 * action bar, with "my files" picked in the chooser and a folder opened and confirmed in the cloud
 * folder picker, is moved (or copied) on the server by the copy/move worker, and the list shows it.
 * The picker opens on the home folder without a read-only toast, and takes a plain file of a folder
 * there. Picked in the chooser, the team folders list in the picker: their top and a read-only one
 * are refused as read-only, and an empty one takes the files; the user's encrypted folder opens in
 * the picker with the user's key and refuses a plain file, as does a folder made in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class CopyMoveJobTest {

    // Moves hello.txt into Target through the picker and then copies notes.txt there; the tag
    // passed to runWorker picks the move or the copy work, and its Result must be Success before
    // the disk is checked.
    @Test
    public void aFileMovedIntoAFolderLeavesTheListAndACopyStaysInIt() throws Exception {
        // The server closes when the try block ends, and the finally cancels the account's session
        // even when an assertion throws.
        try (StandInServer server = new StandInServer(8765)) {
            // The directory the server lists as the user's home folder; the checks below read the
            // files there straight from disk.
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Target").mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            // hello.txt is not written by this test, yet it is listed and later checked in home,
            // so openListingHello puts it there.
            MainActivity main = OnlineMain.openListingHello(server, home);

            // open is true, so pickTarget opens Target inside the picker and confirms there rather
            // than in the home folder.
            pickTarget(main, "hello.txt", ActionType.MOVE, "Target", true);
            assertTrue("the move failed", OnlineMain.runWorker(CopyMoveWorker.class, "MOVE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("hello.txt is not in Target on the server", new File(home, "Target/hello.txt").isFile());
            assertTrue("hello.txt is still in the home folder on the server", !new File(home, "hello.txt").exists());
            // The list refreshes after the worker, so await polls until the row is gone.
            assertTrue("hello.txt is still listed", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") == null));
            // movedNotice returns the text of the notification with the copying title; it must be
            // the moving message formatted with the file's name.
            assertEquals(main.getString(R.string.upload_notification_moving_file_message, "hello.txt"), movedNotice(main));

            pickTarget(main, "notes.txt", ActionType.COPY, "Target", true);
            assertTrue("the copy failed", OnlineMain.runWorker(CopyMoveWorker.class, "COPY_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("notes.txt is not in Target on the server", new File(home, "Target/notes.txt").isFile());
            assertTrue("notes.txt left the home folder on the server", new File(home, "notes.txt").isFile());
            // A copy leaves the home folder's rows as they were, so this is checked at once,
            // without await.
            assertTrue("notes.txt is not listed", OnlineMain.row(main, "notes.txt") != null);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Starts inside Regal and passes open false, so the picker's home folder itself is the target
    // of the move and of the copy.
    @Test
    public void aFileInAFolderIsMovedAndAnotherCopiedIntoTheHomeFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File regal = new File(home, "Regal");
            regal.mkdirs();
            Files.write(new File(regal, "buch.txt").toPath(), "buch".getBytes());
            Files.write(new File(regal, "heft.txt").toPath(), "heft".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            // Opening Regal replaces the list; the await below is what shows it has opened.
            OnlineMain.row(main, "Regal").performClick();
            assertTrue("Regal does not list buch.txt", OnlineMain.await(() -> OnlineMain.row(main, "buch.txt") != null));

            // Regal is named only so that pickTarget can wait for the picker's home listing; with
            // open false nothing is opened and home is confirmed.
            pickTarget(main, "buch.txt", ActionType.MOVE, "Regal", false);
            assertTrue("the move failed", OnlineMain.runWorker(CopyMoveWorker.class, "MOVE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("buch.txt is not in the home folder on the server", new File(home, "buch.txt").isFile() && !new File(regal, "buch.txt").exists());
            Thread.sleep(1100); // the Files tab takes one tap a second
            pickTarget(main, "heft.txt", ActionType.COPY, "Regal", false);
            assertTrue("the copy failed", OnlineMain.runWorker(CopyMoveWorker.class, "COPY_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            // The copy must leave heft.txt in Regal while adding it to the home folder.
            assertTrue("heft.txt is not in the home folder and Regal on the server", new File(home, "heft.txt").isFile() && new File(regal, "heft.txt").isFile());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Team folders live beside users under files/root; Garden stays empty, and Archive holds
    // old.txt and is made read-only before the app starts.
    @Test
    public void twoFilesCopiedIntoAnEmptyTeamFolderAreThere() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File garden = new File(server.root, "files/root/Garden");
            File archive = new File(server.root, "files/root/Archive");
            home.mkdirs();
            garden.mkdirs();
            archive.mkdirs();
            Files.write(new File(archive, "old.txt").toPath(), "old".getBytes());
            // setWritable(false, false) takes write permission away from every user; asserting its
            // result makes sure the read-only case really exists on this file system.
            assertTrue(archive.setWritable(false, false));
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue("the Files tab does not list notes.txt", OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null));

            // hello.txt and notes.txt selected and copied, the team folders picked in the chooser: in the
            // picker their top and the read-only Archive are refused, and the picker closed
            OnlineMain.row(main, "hello.txt").performLongClick();
            // The long press starts the selection; the pumps let it settle so the click on
            // notes.txt adds to it rather than opening the file.
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.row(main, "notes.txt").performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            // teamFolders clicks Copy for the current selection and returns the picker showing the
            // team folders' top.
            Activity refusing = teamFolders(main);
            View off = refusing.findViewById(R.id.ok_btn);
            String readOnly = refusing.getString(R.string.result_write_operation_failed);
            // At the top the picker must both disable OK and show the read-only toast.
            assertTrue("the team folders' top is not refused", OnlineMain.await(() -> !off.isEnabled() && readOnly.equals(ShadowToast.getTextOfLatestToast())));
            // The toast count is kept so that Archive's check needs a new toast and cannot pass on
            // the top's one.
            int toasts = ShadowToast.shownToastCount();
            OnlineMain.row(refusing, "Archive").performClick();
            // Garden's row disappearing shows the picker has entered Archive.
            assertTrue("the read-only Archive is not refused", OnlineMain.await(() -> OnlineMain.row(refusing, "Garden") == null
                    && !off.isEnabled() && ShadowToast.shownToastCount() > toasts && readOnly.equals(ShadowToast.getTextOfLatestToast())));
            // Closing the picker and finishing it hands its result back; the selection of both
            // files is still in place for the second Copy.
            refusing.findViewById(R.id.close_btn).performClick();
            finish(main, refusing);

            // copied again: Garden opens empty (its placeholder shown) and is confirmed
            Activity picker = teamFolders(main);
            OnlineMain.row(picker, "Garden").performClick();
            View ok = picker.findViewById(R.id.ok_btn);
            // OK turning on while Garden's row is gone shows that Garden was entered and accepted.
            assertTrue("the picker's OK stays off in Garden", OnlineMain.await(() -> ok.isEnabled() && OnlineMain.row(picker, "Garden") == null));
            // thumbnailImage is the view checked here as the empty folder's placeholder.
            View empty = picker.findViewById(R.id.thumbnailImage);
            assertTrue("Garden shows no empty folder's placeholder", empty != null && empty.isShown());
            ok.performClick();
            finish(main, picker);
            assertTrue("the copy failed", OnlineMain.runWorker(CopyMoveWorker.class, "COPY_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("hello.txt is not in Garden on the server", new File(garden, "hello.txt").isFile());
            assertTrue("notes.txt is not in Garden on the server", new File(garden, "notes.txt").isFile());
            assertTrue("the files left the home folder on the server", new File(home, "hello.txt").isFile() && new File(home, "notes.txt").isFile());
            // Archive must gain nothing from the copy.
            assertFalse("a file was copied into Archive", new File(archive, "hello.txt").exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Checks that the picker refuses a plain file in an encrypted folder and in a folder made
    // inside it, and that neither folder gains a file.
    @Test
    public void aPlainFileIsNotCopiedIntoAnEncryptedFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            // encryption on for the account and the user's key imported (as EncryptedFolderJobTest)
            EncryptedFolderJobTest.logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Target").mkdirs();
            MainActivity main = OnlineMain.openListingHello(server, home);

            // the user's encrypted folder Secret, made with the new-folder dialog
            EncryptedFolderJobTest.newEncryptedFolder(main, "Secret");
            assertTrue("Secret is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Secret") != null));
            // On disk the folder is not named Secret, so it is matched by the prefix and suffix
            // the test expects; exactly one match is required.
            File[] secret = home.listFiles((dir, name) -> name.startsWith("D_HDTLRN_") && name.endsWith(".c"));
            assertTrue("Secret is not on the server", secret.length == 1);
            // and a folder made in it with New folder
            EncryptedFolderJobTest.open(main, "Secret");
            // newFolderIn returns Inner's directory on disk, used at the end to check that it
            // stays empty.
            File inner = EncryptedFolderJobTest.newFolderIn(main, secret[0], "Inner");
            // Back leaves Secret, and the await below waits for the home folder's rows.
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("the home folder is not listed again", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") != null));

            // hello.txt copied: in the picker the encrypted folder opens with the user's key, and refuses it
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.COPY);
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            // The first IconTextView in the chooser's list is taken as the target, as pickTarget
            // does.
            Activity chooser = start(main, RemoteChooserActivity.class);
            assertTrue("the chooser offers no targets", OnlineMain.await(() -> OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class) != null));
            OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class).performClick();
            finish(main, chooser);
            Activity picker = start(main, RemoteTargetOperationsActivity.class);
            // Both rows must be in the picker's home listing before Secret is opened, so that
            // Target's disappearing later shows that the picker entered Secret.
            assertTrue("the picker does not list Secret", OnlineMain.await(() -> OnlineMain.row(picker, "Secret") != null && OnlineMain.row(picker, "Target") != null));
            OnlineMain.row(picker, "Secret").performClick();
            String refused = picker.getString(R.string.result_unable_to_copy_into);
            assertTrue("the plain file is not refused in Secret", OnlineMain.await(() -> OnlineMain.row(picker, "Target") == null
                    && refused.equals(ShadowToast.getTextOfLatestToast())));
            View opened = OnlineMain.find(picker.getWindow().getDecorView(), RemotePickerContainerView.class);
            assertTrue("Secret is not opened as an encrypted folder", opened != null);
            // encryptionState is a private field of the picker's container view read by
            // reflection; SuccessState is taken as the key having been found.
            assertTrue("Secret's key is not found", OnlineMain.await(() -> ReflectionHelpers.getField(opened, "encryptionState") instanceof EncryptionViewState.SuccessState));
            assertFalse("the picker's OK is on in Secret", picker.findViewById(R.id.ok_btn).isEnabled());
            // the folder made in Secret refuses it too, and lists no key file
            int toasts = ShadowToast.shownToastCount();
            assertTrue("the picker does not list Inner in Secret", OnlineMain.await(() -> OnlineMain.row(picker, "Inner") != null));
            OnlineMain.row(picker, "Inner").performClick();
            assertTrue("the plain file is not refused in Inner", OnlineMain.await(() -> OnlineMain.row(picker, "Inner") == null
                    && ShadowToast.shownToastCount() > toasts && refused.equals(ShadowToast.getTextOfLatestToast())));
            // No row with this name may be listed in Inner.
            assertNull("a key file is listed in Inner", OnlineMain.row(picker, ".-.0.k"));
            assertFalse("the picker's OK is on in Inner", picker.findViewById(R.id.ok_btn).isEnabled());
            picker.findViewById(R.id.close_btn).performClick();
            finish(main, picker);
            // Secret may hold only names ending .k and Inner's directory, and Inner only names
            // ending .k, so any other entry means something was copied in.
            assertTrue("Secret or Inner holds a file", secret[0].list((dir, name) -> !name.endsWith(".k") && !name.equals(inner.getName())).length == 0
                    && inner.list((dir, name) -> !name.endsWith(".k")).length == 0);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    // Moves a file between two encrypted folders and checks the notification names it as the list
    // does.
    @Test
    public void aFileMovedBetweenEncryptedFoldersIsNamedInTheNoticeAsListed() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            EncryptedFolderJobTest.logInWithKey(server);
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            EncryptedFolderJobTest.newEncryptedFolder(main, "Nord");
            // Taken while Nord is the only encrypted folder made so far.
            File nord = EncryptedFolderJobTest.encryptedFolderOnServer(home);
            assertTrue("Nord is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Nord") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            EncryptedFolderJobTest.newEncryptedFolder(main, "Sued");
            assertTrue("Sued is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Sued") != null));

            // zettel.txt uploaded into Nord
            EncryptedFolderJobTest.open(main, "Nord");
            EncryptedFolderJobTest.upload(main, "zettel.txt");
            // The upload is done when Nord's row for the file shows and Nord's directory holds
            // exactly one entry ending .0.d.
            assertTrue("zettel.txt is not uploaded into Nord", OnlineMain.await(() -> OnlineMain.row(main, "zettel.txt") != null
                    && nord.list((dir, name) -> name.endsWith(".0.d")).length == 1, 30));
            EncryptedFolderJobTest.awaitLoaded(main);

            // moved into Sued: Sued lists it, and the notice names it as the list does
            Thread.sleep(1100);
            pickTarget(main, "zettel.txt", ActionType.MOVE, "Sued", true);
            ListenableWorker.Result moved = OnlineMain.runWorker(CopyMoveWorker.class, "MOVE_COMMAND_TAG");
            // getInt falls back to 0 when the worker sets no count, so a Success without the count
            // still fails.
            assertTrue("the move failed", moved instanceof ListenableWorker.Result.Success && moved.getOutputData().getInt(CopyMoveWorker.SUCCESS_FILES_COUNT_KEY, 0) == 1);
            // Nord's directory must hold no entry ending .0.d after the move.
            assertTrue("zettel.txt is still in Nord on the server", nord.list((dir, name) -> name.endsWith(".0.d")).length == 0);
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("the Files tab does not list Sued", OnlineMain.await(() -> OnlineMain.row(main, "Sued") != null));
            EncryptedFolderJobTest.open(main, "Sued");
            assertTrue("Sued does not list zettel.txt", OnlineMain.await(() -> OnlineMain.row(main, "zettel.txt") != null, 30));
            // The notice must carry zettel.txt, the name the list shows, formatted into the moving
            // message.
            assertEquals(main.getString(R.string.upload_notification_moving_file_message, "zettel.txt"), movedNotice(main));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The text of the posted "Moving files" notification, or null. */
    private static String movedNotice(Activity main) {
        // Robolectric's shadow of the notification manager keeps every posted notification, so
        // this reads them after the fact.
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = main.getString(R.string.upload_notification_copying_files_title);
        // Returns the text of the first notification whose title matches.
        for (Notification each : shadowOf(notifications).getAllNotifications()) {
            // String.valueOf turns a missing title into "null", which does not equal the title, so
            // such notifications are skipped.
            if (title.equals(String.valueOf(each.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                // A missing text comes back as the string "null".
                return String.valueOf(each.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        // No matching notification gives null, and the caller's assertEquals then fails.
        return null;
    }

    /**
     * Selects the file, clicks the action and picks "my files" in the chooser; the picker opens on the
     * home folder (listing the folder) with no read-only toast, and the folder opened (open) or the home
     * folder (its OK on) is confirmed.
     */
    private static void pickTarget(MainActivity main, String name, ActionType action, String folder, boolean open) throws Exception {
        // The long press selects the file and brings up the action bar clicked below.
        OnlineMain.row(main, name).performLongClick();
        for (int i = 0; i < 30; i++) OnlineMain.pump();
        OnlineMain.clickAction(main, action);
        for (int i = 0; i < 10; i++) OnlineMain.pump();

        // Robolectric starts no activity: the chooser and the picker are built from the started intents
        // and their results handed back to MainActivity
        Activity chooser = start(main, RemoteChooserActivity.class);
        // The first IconTextView found in list_container is the entry clicked, which this helper
        // takes as "my files".
        assertTrue("the chooser offers no targets", OnlineMain.await(() -> OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class) != null));
        OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class).performClick();
        finish(main, chooser);

        Activity picker = start(main, RemoteTargetOperationsActivity.class);
        // Waits until the picker has listed its home folder, shown by the folder's row.
        assertTrue("the picker does not list " + folder, OnlineMain.await(() -> OnlineMain.row(picker, folder) != null));
        // The extra pumps let any late toast appear before the check below, so that the check can
        // see it.
        for (int i = 0; i < 10; i++) OnlineMain.pump();
        assertFalse("the picker says the home folder is read-only", ShadowToast.showedToast(picker.getString(R.string.result_write_operation_failed)));
        View ok = picker.findViewById(R.id.ok_btn);
        // With open set the folder is entered and OK must turn on there; otherwise OK must already
        // be on in the home folder, with no wait.
        if (open) {
            OnlineMain.row(picker, folder).performClick();
            assertTrue("the picker's OK stays off in " + folder, OnlineMain.await(() -> ok.isEnabled() && OnlineMain.row(picker, folder) == null));
        } else {
            assertTrue("the picker's OK is off in the home folder", ok.isEnabled());
        }
        ok.performClick();
        finish(main, picker);
        // The pumps let MainActivity act on the picker's result before the caller runs the worker.
        for (int i = 0; i < 10; i++) OnlineMain.pump();
    }

    /** Copy clicked for the selection and the team folders picked in the chooser: the picker, listing them. */
    private static Activity teamFolders(MainActivity main) throws Exception {
        // Clicks Copy without selecting, so the caller must have selected files before this is
        // called.
        OnlineMain.clickAction(main, ActionType.COPY);
        for (int i = 0; i < 10; i++) OnlineMain.pump();
        Activity chooser = start(main, RemoteChooserActivity.class);
        String title = chooser.getString(R.string.team_folders_title);
        assertTrue("the chooser offers no team folders", OnlineMain.await(() -> OnlineMain.shown(chooser, title) != null));
        // shown returns the view bearing the title text; the loop climbs its parents up to the
        // IconTextView row, which takes the click.
        View row = OnlineMain.shown(chooser, title);
        while (!(row instanceof IconTextView)) row = (View) row.getParent();
        row.performClick();
        finish(main, chooser);
        Activity picker = start(main, RemoteTargetOperationsActivity.class);
        // Both team folders must be listed at the top before the picker is returned.
        assertTrue("the picker does not list the team folders", OnlineMain.await(() -> OnlineMain.row(picker, "Garden") != null && OnlineMain.row(picker, "Archive") != null));
        return picker;
    }

    /** The intent MainActivity started last for a result. */
    private static Intent started;

    /** The activity MainActivity started for a result, built from its intent. */
    private static Activity start(MainActivity main, Class<? extends Activity> type) throws Exception {
        // Takes the next intent for a result off the shadow's queue; null means MainActivity
        // started nothing.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        // Kept in started so finish can hand the result back against this same intent.
        started = next.intent;
        // The started intent's component must name the expected activity class.
        assertTrue("started " + started, type.getName().equals(started.getComponent().getClassName()));
        // setup runs the built activity through create, start and resume with the started intent
        // as its own.
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        OnlineMain.pump();
        return activity;
    }

    /** The finished activity's result handed to MainActivity. */
    private static void finish(MainActivity main, Activity done) throws Exception {
        // The activity must have called finish, or it has given no result yet.
        assertTrue(done.getClass().getSimpleName() + " did not finish", done.isFinishing());
        // receiveResult looks up the request code under which the intent was started and delivers
        // the code and data to MainActivity's result handling.
        shadowOf(main).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Lets MainActivity act on the result before the test goes on.
        OnlineMain.pump();
    }

    /** Two files of the home folder selected and copied into a folder go to the server in one request. */
    @Test
    public void twoFilesCopiedTogetherIntoAFolderGoInOneRequest() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Target").mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            // notes.txt is awaited because it is written before the app opens, not added by
            // openListingHello.
            assertTrue("the Files tab does not list notes.txt", OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null));

            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            // Adds notes.txt to the selection the long press started.
            OnlineMain.row(main, "notes.txt").performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.COPY);
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            Activity chooser = start(main, RemoteChooserActivity.class);
            assertTrue("the chooser offers no targets", OnlineMain.await(() -> OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class) != null));
            OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class).performClick();
            finish(main, chooser);
            Activity picker = start(main, RemoteTargetOperationsActivity.class);
            assertTrue("the picker does not list Target", OnlineMain.await(() -> OnlineMain.row(picker, "Target") != null));
            OnlineMain.row(picker, "Target").performClick();
            View ok = picker.findViewById(R.id.ok_btn);
            // OK on and Target's row gone show that the picker has entered Target.
            assertTrue("the picker's OK stays off in Target", OnlineMain.await(() -> ok.isEnabled() && OnlineMain.row(picker, "Target") == null));
            ok.performClick();
            finish(main, picker);

            assertTrue("the copy failed", OnlineMain.runWorker(CopyMoveWorker.class, "COPY_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("the files are not both in Target on the server", new File(home, "Target/hello.txt").isFile() && new File(home, "Target/notes.txt").isFile());
            // The server's request log is read while the server is still open.
            String log = new String(Files.readAllBytes(new File(server.root, "server.log").toPath()));
            // With a limit of -1, split keeps trailing empty pieces, so pieces minus one is the
            // number of matches: one copy request gives two pieces, one match; two requests give
            // three pieces, two matches.
            assertEquals("the two files were not copied in one request", 1, log.split("POST /fs/copy -> ", -1).length - 1);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
