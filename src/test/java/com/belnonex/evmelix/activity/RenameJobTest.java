package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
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
 * dialog has the new name on the server and in the list; a rename to a name that exists is refused
 * by the server and answered on the screen, and both files stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class RenameJobTest {
    @Test
    public void aFileRenamedFromTheActionBarHasTheNewNameOnTheServer() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);

            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.RENAME);
            assertTrue("no rename dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // the name field keeps the file's extension
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("greeting.txt");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertTrue("greeting.txt is not on the server", OnlineMain.await(() -> new File(home, "greeting.txt").isFile()));
            assertFalse("hello.txt is still on the server", new File(home, "hello.txt").exists());
            assertTrue("the Files tab does not list greeting.txt in place of hello.txt",
                    OnlineMain.await(() -> OnlineMain.row(main, "greeting.txt") != null && OnlineMain.row(main, "hello.txt") == null));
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

            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.RENAME);
            assertTrue("no rename dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("notes.txt");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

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
}
