package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * The Files tab's rename: a file selected with a long press and renamed from the action bar's rename
 * dialog, its new name typed over the preselected part, has the new name with its extension on the
 * server and in the list; a rename to a name that exists is refused by the server and answered on the
 * screen, and both files stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class RenameJobTest {
    @Test
    public void filesRenamedWithTheKeyboardKeepTheirExtensionOnTheServer() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Ledger").mkdirs();
            for (String name : new String[] {"q1.csv", "root-memo.txt", "Ledger/jan.csv", "Ledger/readme.md"}) {
                Files.write(new File(home, name).toPath(), name.getBytes());
            }
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list q1.csv", OnlineMain.await(() -> OnlineMain.row(main, "q1.csv") != null));

            // a short base name and a long one, each typed over the preselected part of its name
            rename(main, "q1.csv", "quarter1");
            assertTrue("the Files tab does not list quarter1.csv in place of q1.csv",
                    OnlineMain.await(() -> OnlineMain.row(main, "quarter1.csv") != null && OnlineMain.row(main, "q1.csv") == null));
            assertTrue("quarter1.csv is not on the server", new File(home, "quarter1.csv").isFile() && !new File(home, "q1.csv").exists());
            rename(main, "root-memo.txt", "notes");
            assertTrue("notes.txt is not on the server", OnlineMain.await(() -> new File(home, "notes.txt").isFile() && !new File(home, "root-memo.txt").exists()));

            // in Ledger a name with a slash is refused, the back key closes the dialog, and the action bar renames the file then
            for (int i = 0; i < 12; i++) OnlineMain.pump(); // the screen takes one tap on a list's item a second
            OnlineMain.row(main, "Ledger").performClick();
            assertTrue("Ledger does not open", OnlineMain.await(() -> OnlineMain.row(main, "jan.csv") != null));
            AlertDialog refused = rename(main, "jan.csv", "jan/feb");
            assertTrue("a name with / is not refused", OnlineMain.await(() -> OnlineMain.shown(main, main.getString(R.string.cant_rename)) != null));
            refused.getOnBackPressedDispatcher().onBackPressed();
            assertFalse("back does not close the rename dialog", refused.isShowing());
            assertTrue("jan.csv is not kept on the server", new File(home, "Ledger/jan.csv").isFile());
            renameSelected(main, "january"); // jan.csv is still selected
            assertTrue("january.csv is not in Ledger on the server", OnlineMain.await(() -> new File(home, "Ledger/january.csv").isFile() && !new File(home, "Ledger/jan.csv").exists()));

            // back in the root, the folder is renamed as it was
            main.getOnBackPressedDispatcher().onBackPressed();
            assertTrue("back does not go up", OnlineMain.await(() -> OnlineMain.row(main, "Ledger") != null));
            rename(main, "Ledger", "Accounts");
            assertTrue("Ledger is not renamed to Accounts on the server", OnlineMain.await(() -> new File(home, "Accounts/january.csv").isFile()));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aRenameToANameThatExistsIsAnsweredAndChangesNothing() throws Exception {
        File log;
        try (StandInServer server = new StandInServer(8765)) {
            log = new File(server.root, "server.log");
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue("notes.txt is not listed", OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null));

            rename(main, "hello.txt", "notes");

            assertTrue("the clashing rename is not answered", OnlineMain.await(() -> OnlineMain.shown(main, main.getString(R.string.folder_file_already_exists)) != null));
            assertEquals("hello", new String(Files.readAllBytes(new File(home, "hello.txt").toPath())));
            assertEquals("notes", new String(Files.readAllBytes(new File(home, "notes.txt").toPath())));
            assertTrue("the Files tab no longer lists both files", OnlineMain.row(main, "hello.txt") != null && OnlineMain.row(main, "notes.txt") != null);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
        // the stopped server's log of its requests: the rename was asked and refused
        assertTrue("the server did not refuse the rename", new String(Files.readAllBytes(log.toPath())).contains("POST /file/rename -> 409"));
    }

    /**
     * With the file extensions hidden in Settings, files renamed by their typed base names keep their own
     * extension, and a file without one gets none (no trailing dot).
     */
    @Test
    public void withExtensionsHiddenARenamedFileKeepsItsOwnExtensionOrNone() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            for (String name : new String[] {"todo", "plan7.csv"}) Files.write(new File(home, name).toPath(), name.getBytes());
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list plan7.csv", OnlineMain.await(() -> OnlineMain.row(main, "plan7.csv") != null));
            switchExtensions(main);
            assertTrue("the Files tab does not list plan7 without its extension", OnlineMain.await(() -> OnlineMain.row(main, "plan7") != null && OnlineMain.row(main, "plan7.csv") == null));

            rename(main, "todo", "tasks");
            assertTrue("tasks is not on the server without an extension", OnlineMain.await(() -> new File(home, "tasks").isFile() && !new File(home, "todo").exists()));
            assertFalse("tasks got a trailing dot", new File(home, "tasks.").exists());
            Thread.sleep(1100); // the Files tab takes one tap a second
            rename(main, "plan7", "plan8");
            assertTrue("plan8.csv is not on the server", OnlineMain.await(() -> new File(home, "plan8.csv").isFile() && !new File(home, "plan7.csv").exists()));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Settings opened from the side panel, its "Show file extensions" switched, and back to the Files tab. */
    public static void switchExtensions(MainActivity main) throws Exception {
        OnlineMain.clickPanelItem(main, R.string.settings);
        String title = main.getString(R.string.preference_show_extension_title);
        BackKeyJobTest.click(main, title);
        // the tap came as the side panel slid open (clickPanelItem taps once the row shows), so it opens on: once it
        // is open (it slides as frames are drawn: Robolectric draws none by itself), back closes it, then leaves Settings
        DrawerLayout panel = main.findViewById(R.id.phoneSlidingPanelContainer);
        View decor = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        assertTrue("the side panel does not settle", OnlineMain.await(() -> {
            decor.draw(new Canvas(frame));
            return panel.isDrawerOpen(GravityCompat.START) || !panel.isDrawerVisible(GravityCompat.START);
        }));
        if (panel.isDrawerOpen(GravityCompat.START)) main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the side panel stays open", OnlineMain.await(() -> {
            decor.draw(new Canvas(frame));
            return !panel.isDrawerOpen(GravityCompat.START) && !panel.isDrawerVisible(GravityCompat.START);
        }));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("back does not leave Settings", OnlineMain.await(() -> OnlineMain.shown(main, title) == null));
    }

    /** The row long-pressed, then renamed from the action bar with the keys: the rename dialog. */
    public static AlertDialog rename(MainActivity main, String name, String keys) throws Exception {
        OnlineMain.row(main, name).performLongClick();
        for (int i = 0; i < 30; i++) OnlineMain.pump();
        return renameSelected(main, keys);
    }

    /**
     * Rename chosen from the action bar's menu, the keys typed over what the name field has selected and
     * the dialog's Rename tapped: the rename dialog.
     */
    private static AlertDialog renameSelected(MainActivity main, String keys) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        OnlineMain.clickAction(main, ActionType.RENAME);
        assertTrue("no rename dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        OnlineMain.type(OnlineMain.find(dialog.getWindow().getDecorView(), EditText.class), keys);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }
}
