/*
 * Writes the server's features.properties and a report.txt in the demo home before OnlineMain
 * opens MainActivity. It then drives the Files tab's RemoteFolderScreen as the action bar would:
 * long-click the row, send SOCIAL_SHARE and wait for the share sheet, dismiss it, long-click again
 * and send ADAPT_SHARE_SETTINGS to open the link editor. The editor's download-limit spinner items
 * are read from its adapter and must be exactly 5 and 10. The editor helper searches the shown
 * dialogs on each call, since the dialog comes up asynchronously.
 */
package com.belnonex.evmelix.core.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import app.share3.ShareLinkEditView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import session.AccountManager;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

/**
 * Job 54, the server's feature flags: the link editor offers download limits only up to the
 * account's sharelink_downloads, as the server reports it (the features FeaturesLoader loads).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class FeatureFlagsJobTest {

    @Test
    public void theLinkEditorOffersDownloadLimitsUpToTheServersFlag() throws Exception {
        // Port 8765 is where the app's address resources point; the constructor fails if it is
        // taken.
        try (StandInServer server = new StandInServer(8765)) {
            // the account's links allow at most ten downloads
            Files.write(new File(server.root, "features.properties").toPath(), "sharelink_downloads=10\n".getBytes(StandardCharsets.UTF_8));
            // files/root/users/demo under root is the demo account's home, so report.txt is listed
            // in the Files tab.
            File report = new File(server.root, "files/root/users/demo/report.txt");
            report.getParentFile().mkdirs();
            Files.write(report.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);
            assertTrue("the Files tab does not list report.txt", OnlineMain.await(() -> OnlineMain.row(main, "report.txt") != null));
            // The screen is found in the decor view so action events can be sent to it directly.
            RemoteFolderScreen screen = OnlineMain.find(main.getWindow().getDecorView(), RemoteFolderScreen.class);

            // shared (the link made), then the share settings open the link editor
            OnlineMain.row(main, "report.txt").performLongClick();
            // Lets the long-click's selection be processed before the action is sent.
            OnlineMain.pump();
            screen.accepts(BackupEvent.from(ActionType.SOCIAL_SHARE));
            assertTrue("no share sheet", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing()));
            // The sheet is dismissed and the row long-clicked again so that the settings action
            // applies to report.txt.
            ShadowDialog.getLatestDialog().dismiss();
            OnlineMain.pump();
            OnlineMain.row(main, "report.txt").performLongClick();
            OnlineMain.pump();
            screen.accepts(BackupEvent.from(ActionType.ADAPT_SHARE_SETTINGS));
            // Waits until the editor is found and its content view is visible, not only until a
            // dialog exists.
            assertTrue("no link editor", OnlineMain.await(() -> editor() != null && editor().findViewById(R.id.share_edit_content).getVisibility() == View.VISIBLE));

            // The downloads control wraps a Spinner with id spinner. Each adapter item is taken as
            // a string, so with the flag at 10 the list must end at "10".
            SpinnerAdapter downloads = ((Spinner) editor().findViewById(R.id.share_edit_downloads_spinner).findViewById(R.id.spinner)).getAdapter();
            List<String> offered = new ArrayList<>();
            for (int i = 0; i < downloads.getCount(); i++) offered.add(String.valueOf(downloads.getItem(i)));
            assertEquals(List.of("5", "10"), offered);
        } finally {
            // Cancelled in finally, so the session ends even when the test fails.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The shown link editor (in the dialog the share settings open), or null. */
    private static ShareLinkEditView editor() {
        // The isShowing check skips any listed dialog that is no longer up, such as the dismissed
        // share sheet; the first showing dialog holding the editor wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ShareLinkEditView editor = OnlineMain.find(dialog.getWindow().getDecorView(), ShareLinkEditView.class);
            if (editor != null && dialog.isShowing()) return editor;
        }
        return null;
    }
}
