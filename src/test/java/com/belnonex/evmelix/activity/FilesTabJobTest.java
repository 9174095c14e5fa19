package com.belnonex.evmelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.work.ListenableWorker;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.filesystem.delete.DeleteWorker;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evrimex.EvriMexNative;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * The Files tab's own actions: two files selected (a long press, then a tap) and deleted from the
 * action bar, after the confirm dialog's list of them, leave the server (the delete command's DeleteWorker) and the list; a folder made with the action
 * bar's new-folder dialog stands on the server and in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class FilesTabJobTest {
    /** The encryption library's native part is not on the JVM: a deleted file's key pair (none here) is dropped without it. */
    @Implements(EvriMexNative.class)
    public static class NoNativeCrypto {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static void cleanupKeyPair(EvriMexNative.evrimex_key_pair pair) {
        }
    }

    @Test
    public void twoFilesDeletedFromTheActionBarLeaveTheServerAndTheList() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            File notes = new File(home, "notes.txt");
            Files.write(notes.toPath(), "notes".getBytes());
            Files.write(new File(home, "kept.txt").toPath(), "kept".getBytes());
            File hello = new File(home, "hello.txt");
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "notes.txt") != null));

            // a long press starts the selection, a tap adds the next file
            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.row(main, "notes.txt").performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.DELETE);
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            // the confirm dialog lists the two files
            ListView files = confirm.getListView();
            assertEquals(2, files.getAdapter().getCount());
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 2; i++) names.add(((TextView) files.getAdapter().getView(i, null, files).findViewById(R.id.cell_file_list_tvFileName)).getText().toString());
            assertEquals(List.of("hello.txt", "notes.txt"), names);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            assertTrue("the delete failed", OnlineMain.runWorker(DeleteWorker.class, "DELETE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);

            assertTrue("hello.txt or notes.txt is still listed",
                    OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") == null && OnlineMain.row(main, "notes.txt") == null));
            assertFalse("hello.txt is still on the server", hello.exists());
            assertFalse("notes.txt is still on the server", notes.exists());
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
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("Projects");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertTrue("Projects is not on the server", OnlineMain.await(() -> new File(home, "Projects").isDirectory()));
            assertTrue("Projects is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Projects") != null));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
