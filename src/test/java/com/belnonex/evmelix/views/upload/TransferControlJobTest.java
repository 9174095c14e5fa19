package com.belnonex.evmelix.views.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainNavigator;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.RandomAccessFile;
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
 * The Upload tab's control of running transfers: big.bin and notes.txt picked together go up one
 * after the other; while big.bin is going up, the tab's pause holds back notes.txt until its resume
 * (also a resume given while big.bin's end is still on its way to the app), and its cancel-all drops
 * both, big.bin's partial file on the server too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class TransferControlJobTest {
    private static final byte[] NOTES = "my notes".getBytes();
    /** 5 MiB chunks taken at 8 MiB a second (THROTTLE), so big.bin is still going up while the test works the tab. */
    private static final long BIG = 40L << 20;
    private static final long THROTTLE = 8L << 20;

    @Test
    public void aPausedUploadStaysUnfinishedUntilResumed() throws Exception {
        try (StandInServer server = new StandInServer(8765, 3600, THROTTLE)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            View tab = uploadBigAndNotes(main, home);

            OnlineMain.clickAction(main, ActionType.PAUSE_ALL_JOBS);
            File big = new File(home, "big.bin");
            for (int i = 0; i < 5 && big.length() < BIG; i++) OnlineMain.await(() -> big.length() == BIG);
            assertEquals("big.bin did not finish", BIG, big.length());
            for (int i = 0; i < 20; i++) OnlineMain.pump();
            File notes = new File(home, "notes.txt");
            assertFalse("the paused notes.txt went up", notes.exists());
            assertTrue("the Upload tab does not show the paused notes.txt", shown(tab, "notes.txt"));

            resumeNotes(main, home);
            big.delete();
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void aWaitingUploadResumedWhileTheRunningOneEndsStillGoesUp() throws Exception {
        try (StandInServer server = new StandInServer(8765, 3600, THROTTLE)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            uploadBigAndNotes(main, home);

            // paused while big.bin goes up; resumed as soon as the server has all of it, before the
            // app has heard that big.bin is done
            OnlineMain.clickAction(main, ActionType.PAUSE_ALL_JOBS);
            File big = new File(home, "big.bin");
            for (int i = 0; i < 6000 && big.length() < BIG; i++) Thread.sleep(5);
            assertEquals("big.bin did not finish", BIG, big.length());
            resumeNotes(main, home);
            big.delete();
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void cancelAllDropsTheUploadsAndThePartialFile() throws Exception {
        try (StandInServer server = new StandInServer(8765, 3600, THROTTLE)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            View tab = uploadBigAndNotes(main, home);

            OnlineMain.clickAction(main, ActionType.CANCEL_ALL_JOBS);
            File big = new File(home, "big.bin");
            assertTrue("big.bin's partial file is still on the server", OnlineMain.await(() -> !big.exists()));
            assertTrue("the Upload tab still shows the cancelled uploads",
                    OnlineMain.await(() -> !shown(tab, "big.bin") && !shown(tab, "notes.txt")));
            assertFalse("the cancelled notes.txt went up", new File(home, "notes.txt").exists());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * big.bin and notes.txt picked with the Files tab's upload; once big.bin is going up, the Upload
     * tab showing notes.txt waiting behind it.
     */
    private static View uploadBigAndNotes(MainActivity main, File home) throws Exception {
        Intent started = OnlineMain.openUploadPicker(main);

        File big = new File(main.getExternalFilesDir(null), "big.bin");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(BIG);
        }
        File notes = new File(main.getExternalFilesDir(null), "notes.txt");
        Files.write(notes.toPath(), NOTES);
        ClipData picked = ClipData.newRawUri("picked", Uri.fromFile(big));
        picked.addItem(new ClipData.Item(Uri.fromFile(notes)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        assertTrue("big.bin is not going up", OnlineMain.await(() -> new File(home, "big.bin").isFile()));

        MainNavigator navigator = ReflectionHelpers.getField(main, "navigationController");
        navigator.openMenuItem(MainMenuItems.UPLOAD);
        View tab = (View) navigator.findCurrentLeafNavigationView();
        assertTrue("the Upload tab does not show notes.txt", OnlineMain.await(() -> shown(tab, "notes.txt")));
        return tab;
    }

    /** Resume all: the waiting notes.txt goes up. */
    private static void resumeNotes(MainActivity main, File home) throws Exception {
        OnlineMain.clickAction(main, ActionType.RESUME_ALL_JOBS);
        File notes = new File(home, "notes.txt");
        assertTrue("the resumed notes.txt is not on the server", OnlineMain.await(notes::isFile));
        assertArrayEquals(NOTES, Files.readAllBytes(notes.toPath()));
    }

    private static boolean shown(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View each : found) if (each.isShown()) return true;
        return false;
    }
}
