/*
 * Runs MainActivity against a StandInServer and drives the Files tab's action bar and list. The
 * tests cover deleting a selection, making a folder, sorting and switching to a grid, following
 * breadcrumbs, and loading picture thumbnails. Most tests write a tree under files/root/users/demo
 * on the server, open the app on it with OnlineMain.openListingHello, act through OnlineMain's
 * helpers, and then check both the server's files and the rows shown. Background work is waited on
 * with OnlineMain.pump and await, and the delete's worker is run by hand with
 * OnlineMain.runWorker. Each test cancels the shared session in finally.
 */
package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.work.ListenableWorker;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.filesystem.delete.DeleteWorker;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evrimex.EvriMexNative;
import android.view.View;
import android.view.ViewGroup;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * The Files tab's own actions: two files selected (a long press, then a tap) and deleted from the
 * action bar, after the confirm dialog's list of them, leave the server (the delete command's DeleteWorker) and the list; a folder made with the action
 * bar's new-folder dialog stands on the server and in the list; an opened folder's pictures show the
 * thumbnails the server makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class FilesTabJobTest {
    /** The encryption library's native part is not on the JVM: a deleted file's key pair (none here) is dropped without it. */
    @Implements(EvriMexNative.class)
    public static class NoNativeCrypto {
        /**
         * An empty static initializer replaces the class's own, so the first use of EvriMexNative
         * runs none of its static setup.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        /**
         * Freeing a key pair does nothing here, so a delete that reaches this call completes on
         * the JVM.
         */
        @Implementation
        protected static void cleanupKeyPair(EvriMexNative.evrimex_key_pair pair) {
        }
    }

    @Test
    public void twoFilesDeletedFromTheActionBarLeaveTheServerAndTheList() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            // mkdirs is needed because files are written into home before openListingHello runs.
            home.mkdirs();
            File notes = new File(home, "notes.txt");
            Files.write(notes.toPath(), "notes".getBytes());
            // kept.txt is never selected. It shows that the delete removes only the two selected
            // files.
            Files.write(new File(home, "kept.txt").toPath(), "kept".getBytes());
            File hello = new File(home, "hello.txt");
            MainActivity main = OnlineMain.openListingHello(server, home);
            // Waiting for the notes.txt row makes sure the list holds the files written here
            // before the long press.
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null));

            // a long press starts the selection, a tap adds the next file
            OnlineMain.row(main, "hello.txt").performLongClick();
            // Thirty pumps let select mode settle before the tap. The tap then adds notes.txt to
            // the selection instead of opening it.
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.row(main, "notes.txt").performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.DELETE);
            // getLatestDialog returns the last dialog shown, which here is the delete confirmation
            // opened by the action.
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // the confirm dialog lists the two files
            ListView files = confirm.getListView();
            // The adapter must hold exactly the two selected files, with kept.txt left out.
            assertEquals(2, files.getAdapter().getCount());
            List<String> names = new ArrayList<>();
            // Each entry's view is built straight from the adapter, not read from the screen. The
            // name is taken from its cell_file_list_tvFileName text.
            for (int i = 0; i < 2; i++) names.add(((TextView) files.getAdapter().getView(i, null, files).findViewById(R.id.cell_file_list_tvFileName)).getText().toString());
            assertEquals(List.of("hello.txt", "notes.txt"), names);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            // The server-side delete happens only when the worker tagged DELETE_COMMAND_TAG is run
            // here. It must return Success before the files are checked.
            assertTrue("the delete failed", OnlineMain.runWorker(DeleteWorker.class, "DELETE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);

            assertTrue("hello.txt or notes.txt is still listed",
                    OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") == null && OnlineMain.row(main, "notes.txt") == null));
            assertFalse("hello.txt is still on the server", hello.exists());
            assertFalse("notes.txt is still on the server", notes.exists());
            // kept.txt must survive both on the server and in the list.
            assertTrue("kept.txt was not selected", new File(home, "kept.txt").exists() && OnlineMain.row(main, "kept.txt") != null);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aFolderMadeWithTheNewFolderDialogIsOnTheServerAndListed() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);

            OnlineMain.clickAction(main, ActionType.NEW_FOLDER);
            assertTrue("no new-folder dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The name field is the dialog's CheckableInputField, found by searching the dialog's
            // decor view.
            CheckableInputField name = OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class);
            // hello.txt is already taken by a file in home, so a folder with that name must be
            // refused, with the name in the message.
            name.setText("hello.txt");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue("a taken name is not refused with its name", OnlineMain.await(() -> OnlineMain.shown(main, "A folder named hello.txt already exists") != null));
            // The same dialog is used again, so the refusal must have kept it open.
            name.setText("Projects");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertTrue("Projects is not on the server", OnlineMain.await(() -> new File(home, "Projects").isDirectory()));
            assertTrue("Projects is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Projects") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void sortOrdersTheOpenedFolderAndGridShowsItAsTiles() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File pantry = new File(home, "Pantry");
            new File(pantry, "Jars").mkdirs();
            // Sizes of 1, 300 and 20 bytes make largest-first give banana, cherry, apple. That
            // differs from the alphabetical order, so a successful sort is visible.
            Files.write(new File(pantry, "apple.txt").toPath(), new byte[1]);
            Files.write(new File(pantry, "banana.txt").toPath(), new byte[300]);
            Files.write(new File(pantry, "cherry.txt").toPath(), new byte[20]);
            MainActivity main = OnlineMain.openListingHello(server, home);
            OnlineMain.row(main, "Pantry").performClick();
            // listed counts only the three files and leaves out the folder Jars, so a size of 3
            // means all their rows are bound.
            assertTrue("Pantry's files are not listed", OnlineMain.await(() -> listed(main).size() == 3));

            // Sort: the dialog's "large first" entry orders the folder by size
            OnlineMain.clickAction(main, ActionType.SORT);
            assertTrue("no sort dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.sort_dialog_list);
            // The entry at position 4 is checked by its text before the click, so a reordered
            // dialog fails here and not later at the order check.
            assertEquals("Size (largest first)", OnlineMain.find(options.getAdapter().getView(4, null, options), TextView.class).getText().toString());
            // performItemClick with the adapter's view at position 4 and id 4 acts as a tap on
            // that entry.
            options.performItemClick(options.getAdapter().getView(4, null, options), 4, 4);
            // Order by size: banana.txt with 300 bytes, then cherry.txt with 20, then apple.txt
            // with 1.
            assertTrue("the list is not ordered by size", OnlineMain.await(() -> listed(main).equals(Arrays.asList("banana.txt", "cherry.txt", "apple.txt"))));

            // Grid: the folder and the files shown as tiles, the files several to a row
            OnlineMain.clickAction(main, ActionType.GRID_VIEW);
            // A tile counts when it is laid out with a width greater than zero but narrower than
            // its parent, so several fit in a row. Jars must also still be shown.
            assertTrue("the files are not shown as tiles", OnlineMain.await(() -> {
                View tile = OnlineMain.row(main, "banana.txt");
                return tile != null && tile.getWidth() > 0 && tile.getWidth() < ((View) tile.getParent()).getWidth() && OnlineMain.row(main, "Jars") != null;
            }));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void theBreadcrumbsShowThePathAndATapOnOneOpensThatFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Kitchen/Spices").mkdirs();
            Files.write(new File(home, "Kitchen/pepper.txt").toPath(), "pepper".getBytes());
            Files.write(new File(home, "Kitchen/Spices/salt.txt").toPath(), "salt".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            OnlineMain.row(main, "Kitchen").performClick();
            assertTrue("Kitchen does not open", OnlineMain.await(() -> OnlineMain.row(main, "pepper.txt") != null));
            // the screen takes one tap on a list's item a second
            for (int i = 0; i < 12; i++) OnlineMain.pump();
            OnlineMain.row(main, "Spices").performClick();
            assertTrue("Spices does not open", OnlineMain.await(() -> OnlineMain.row(main, "salt.txt") != null));

            // A height above zero means the breadcrumb bar is laid out. tab finds its shown
            // entries by their text.
            View breadcrumbs = main.findViewById(R.id.main_breadcrumbs);
            assertTrue("the breadcrumbs do not show Kitchen and Spices", OnlineMain.await(() ->
                    breadcrumbs.getHeight() > 0 && tab(breadcrumbs, "Kitchen") != null && tab(breadcrumbs, "Spices") != null));
            // Tapping Kitchen must select that breadcrumb and make the leaf a RemoteFolderScreen
            // whose path ends in /Kitchen. The cast fails if another screen type is current.
            tab(breadcrumbs, "Kitchen").performClick();
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            assertTrue("the Kitchen breadcrumb does not open Kitchen", OnlineMain.await(() -> tab(breadcrumbs, "Kitchen").isSelected()
                    && ((RemoteFolderScreen) navigator.findCurrentLeafNavigationView()).getPath().endsWith("/Kitchen")));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void thePicturesOfAnOpenedFolderShowTheServersThumbnails() throws Exception {
        // log is declared outside the try so it can still be read after the server has closed.
        File log;
        try (StandInServer server = new StandInServer(8765)) {
            log = new File(server.root, "server.log");
            File home = new File(server.root, "files/root/users/demo");
            File photos = new File(home, "Photos");
            photos.mkdirs();
            // Two pictures and one text file. Only the pictures should get thumbnails.
            picture(new File(photos, "beach.png"), "png");
            picture(new File(photos, "forest.jpg"), "jpg");
            Files.write(new File(photos, "captions.txt").toPath(), "beach, forest".getBytes());
            new File(home, "Letters").mkdirs();
            Files.write(new File(home, "Letters/invitation.txt").toPath(), "come along".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            // Thumbnails must be on in Settings. Otherwise the thumbnail checks below would say
            // nothing about loading.
            assertTrue("Settings' Show thumbnails is off", new PreferenceSettingsManager(main).showThumbnails());

            // Letters opened by mistake, and back up again (the screen takes one tap on a list's item a second)
            OnlineMain.row(main, "Letters").performClick();
            assertTrue("Letters does not open", OnlineMain.await(() -> OnlineMain.row(main, "invitation.txt") != null));
            // Back here calls the dispatcher directly, without the pumping that back does. The
            // await on the Photos row covers the wait.
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("back does not go up", OnlineMain.await(() -> OnlineMain.row(main, "Photos") != null));
            for (int i = 0; i < 12; i++) OnlineMain.pump();
            OnlineMain.row(main, "Photos").performClick();
            assertTrue("Photos does not open", OnlineMain.await(() -> OnlineMain.row(main, "captions.txt") != null));

            assertTrue("the pictures' rows show no thumbnail", OnlineMain.await(() -> thumbnail(main, "beach.png") && thumbnail(main, "forest.jpg")));
            // The text file must keep its plain icon, so a non-picture file is not given a
            // thumbnail.
            assertFalse("captions.txt shows a thumbnail", thumbnail(main, "captions.txt"));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
        // the stopped server's log of its requests
        String requests = new String(Files.readAllBytes(log.toPath()));
        // split with a limit of -1 keeps trailing empty parts, so the piece count minus one is the
        // exact number of matches. For example, two matches give three pieces, a count of 2, which
        // passes the check of at least 2.
        assertTrue("the server was not asked for the two thumbnails", requests.split("GET /file/thumbnail -> 200", -1).length - 1 >= 2);
    }

    /** A 64 by 48 picture of two colours in the given format. */
    private static void picture(File file, String format) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // The left half (x from 0 to 31) gets one colour and the right half (x from 32 to 63) the
        // other, over all 48 rows.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, x < 32 ? 0x2060c0 : 0xe0c040);
        // ImageIO picks its writer from the format name, "png" or "jpg".
        ImageIO.write(image, format, file);
    }

    /** Whether the file's row shows a picture (a loaded bitmap) in place of its type's icon. */
    private static boolean thumbnail(MainActivity main, String name) {
        View row = OnlineMain.row(main, name);
        return row != null && showsBitmap(row);
    }

    // Searches the row depth first and returns true at the first shown ImageView holding a
    // BitmapDrawable. An ImageView with any other drawable class counts as showing no picture.
    private static boolean showsBitmap(View view) {
        if (view instanceof ImageView) return view.isShown() && ((ImageView) view).getDrawable() instanceof BitmapDrawable;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsBitmap(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    // findViewsWithText matches text that contains the name, ignoring case, and may find hidden
    // views. The first shown match is returned, or null when none is shown.
    private static View tab(View breadcrumbs, String name) {
        ArrayList<View> found = new ArrayList<>();
        breadcrumbs.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view.isShown()) return view;
        return null;
    }

    /** Pantry's files that the Files tab shows, in the order shown. */
    private static List<String> listed(MainActivity main) {
        List<String> names = new ArrayList<>(Arrays.asList("apple.txt", "banana.txt", "cherry.txt"));
        // Names without a bound row are dropped before sorting, since the comparator would
        // otherwise read a null row.
        names.removeIf(name -> OnlineMain.row(main, name) == null);
        // Sorting by top, then by left, reads a grid row by row and a list from top to bottom.
        names.sort(Comparator.comparingInt((String name) -> OnlineMain.row(main, name).getTop()).thenComparingInt(name -> OnlineMain.row(main, name).getLeft()));
        return names;
    }
}
