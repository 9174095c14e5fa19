package com.belnonex.evmelix.activity.filebrowser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.work.ListenableWorker;
import app.ui.views.IconTextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Copy and move from the Files tab: a file selected with a long press and moved (or copied) from the
 * action bar, with "my files" picked in the chooser and a folder opened and confirmed in the cloud
 * folder picker, is moved (or copied) on the server by the copy/move worker, and the list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class CopyMoveJobTest {

    @Test
    public void aFileMovedIntoAFolderLeavesTheListAndACopyStaysInIt() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            new File(home, "Target").mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "notes".getBytes());
            MainActivity main = OnlineMain.openListingHello(server, home);

            pickTarget(main, "hello.txt", ActionType.MOVE);
            assertTrue("the move failed", OnlineMain.runWorker(CopyMoveWorker.class, "MOVE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("hello.txt is not in Target on the server", new File(home, "Target/hello.txt").isFile());
            assertTrue("hello.txt is still in the home folder on the server", !new File(home, "hello.txt").exists());
            assertTrue("hello.txt is still listed", OnlineMain.await(() -> OnlineMain.row(main, "hello.txt") == null));

            pickTarget(main, "notes.txt", ActionType.COPY);
            assertTrue("the copy failed", OnlineMain.runWorker(CopyMoveWorker.class, "COPY_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("notes.txt is not in Target on the server", new File(home, "Target/notes.txt").isFile());
            assertTrue("notes.txt left the home folder on the server", new File(home, "notes.txt").isFile());
            assertTrue("notes.txt is not listed", OnlineMain.row(main, "notes.txt") != null);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Selects the file, clicks the action, picks "my files" in the chooser and confirms folder Target in the picker. */
    private static void pickTarget(MainActivity main, String name, ActionType action) throws Exception {
        OnlineMain.row(main, name).performLongClick();
        for (int i = 0; i < 30; i++) OnlineMain.pump();
        OnlineMain.clickAction(main, action);
        for (int i = 0; i < 10; i++) OnlineMain.pump();

        // Robolectric starts no activity: the chooser and the picker are built from the started intents
        // and their results handed back to MainActivity
        Activity chooser = start(main, RemoteChooserActivity.class);
        assertTrue("the chooser offers no targets", OnlineMain.await(() -> OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class) != null));
        OnlineMain.find(chooser.findViewById(R.id.list_container), IconTextView.class).performClick();
        finish(main, chooser);

        Activity picker = start(main, RemoteTargetOperationsActivity.class);
        assertTrue("the picker does not list Target", OnlineMain.await(() -> OnlineMain.row(picker, "Target") != null));
        OnlineMain.row(picker, "Target").performClick();
        View ok = picker.findViewById(R.id.ok_btn);
        assertTrue("the picker's OK stays off in Target", OnlineMain.await(() -> ok.isEnabled() && OnlineMain.row(picker, "Target") == null));
        ok.performClick();
        finish(main, picker);
        for (int i = 0; i < 10; i++) OnlineMain.pump();
    }

    /** The intent MainActivity started last for a result. */
    private static Intent started;

    /** The activity MainActivity started for a result, built from its intent. */
    private static Activity start(MainActivity main, Class<? extends Activity> type) throws Exception {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        started = next.intent;
        assertTrue("started " + started, type.getName().equals(started.getComponent().getClassName()));
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        OnlineMain.pump();
        return activity;
    }

    /** The finished activity's result handed to MainActivity. */
    private static void finish(MainActivity main, Activity done) throws Exception {
        assertTrue(done.getClass().getSimpleName() + " did not finish", done.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        OnlineMain.pump();
    }
}
