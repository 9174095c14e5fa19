/*
 * Starts a 200 MiB upload of a sparse big.bin and waits until its first chunk is on the server's
 * disk. The test then closes the server and cancels every job from the Upload tab, which leaves a
 * shorter partial file behind. A second server is opened on the same root folder.
 * DeleteBrokenFilesWorker and then DeleteWorker are run, each must succeed, and the partial file
 * must be gone. The finally block cancels the AccountManager session after the second server
 * closes.
 */
package com.belnonex.evmelix.background.worker.delete_broken_files;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.work.ListenableWorker;
import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.filesystem.delete.DeleteWorker;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * A broken upload's partial file is cleaned up: the server goes away while big.bin is going up, the
 * upload is cancelled in the Upload tab (its partial file can't be deleted then), and once the server
 * is back the broken-files worker MainActivity scheduled has the partial file deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class DeleteBrokenFilesJobTest {
    // 5L << 20 is 5 MiB (5 × 1 048 576 bytes), the size the partial file must reach to count as an
    // upload that is under way.
    private static final long CHUNK = 5L << 20;
    // 200L << 20 is 209 715 200 bytes, far more than arrives before the server closes, so the
    // partial file stays shorter than this.
    private static final long BIG = 200L << 20;

    @Test
    public void aPartialUploadLeftByABrokenUploadIsDeleted() throws Exception {
        // root and partial are declared outside the first try because the second server and the
        // final check reuse them after the first server is closed.
        File root;
        File partial;
        try (StandInServer server = new StandInServer(8765)) {
            root = server.root;
            File home = new File(root, "files/root/users/demo");
            partial = new File(home, "big.bin");
            MainActivity main = OnlineMain.openListingHello(server, home);
            uploadBig(main);
            assertTrue("big.bin is not going up", OnlineMain.await(() -> partial.length() >= CHUNK));

            // the connection is lost mid-upload, and the user cancels the upload
            server.close();
            // The navigator is read by reflection by field name, so renaming that field breaks the
            // test at run time.
            MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
            navigator.openMenuItem(MainMenuItems.UPLOAD);
            // The current leaf navigation view is cast to View so that shown can search its
            // subtree.
            View tab = (View) navigator.findCurrentLeafNavigationView();
            assertTrue("the Upload tab does not show big.bin", OnlineMain.await(() -> shown(tab, "big.bin")));
            OnlineMain.clickAction(main, ActionType.CANCEL_ALL_JOBS);
            assertTrue("the Upload tab still shows big.bin", OnlineMain.await(() -> !shown(tab, "big.bin")));
            // With the server closed, the cancel cannot remove the file, so the partial file must
            // still exist and be shorter than BIG.
            assertTrue("the partial big.bin is gone with the server away", partial.isFile() && partial.length() < BIG);
        }
        // Passing root reopens the same server folder, so the new server sees the partial big.bin
        // the first server left.
        try (StandInServer server = new StandInServer(8765, root)) {
            // The check worker must return Success; anything else, including a retry, fails the
            // test.
            assertTrue("the broken-files check failed", OnlineMain.runWorker(DeleteBrokenFilesWorker.class,
                    DeleteBrokenFilesWorker.class.getName()) instanceof ListenableWorker.Result.Success);
            // the delete the check queued, the only one here
            assertTrue("the delete failed", OnlineMain.runWorker(DeleteWorker.class, DeleteWorker.class.getName()) instanceof ListenableWorker.Result.Success);
            // Only the absence of the file is checked, not that the server's other files remain.
            assertTrue("the partial big.bin is still on the server", !partial.exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The Files tab's upload, and big.bin picked in the system picker it opens. */
    private static void uploadBig(MainActivity main) throws Exception {
        Intent started = OnlineMain.openUploadPicker(main);

        File big = new File(main.getExternalFilesDir(null), "big.bin");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // setLength makes a 200 MiB file without writing its bytes, so it is cheap to create
            // and typically sparse on disk.
            file.setLength(BIG);
        }
        // Answering the picker's own request with RESULT_OK and the file Uri stands for the user's
        // pick.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
    }

    private static boolean shown(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects every view in the subtree whose text contains the given text.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only views that are actually shown count, meaning the view and all its ancestors are
        // visible; a hidden row holding the same text does not.
        for (View each : found) if (each.isShown()) return true;
        return false;
    }
}
