package com.belnonex.evmelix.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.widget.actions.share.worker.UploadAndShareFileWorker;
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;

/**
 * The home-screen widget's Share button: a device file picked, a folder chosen in the cloud, the file
 * uploaded there by the upload-and-share worker, which makes its link on the server, and whose
 * notification's share action puts the link on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class WidgetShareJobTest {
    @Test
    public void theShareButtonUploadsAPickedFileAndCopiesItsLink() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            Application app = RuntimeEnvironment.getApplication();
            File docs = new File(server.root, "files/root/users/demo/docs");
            docs.mkdirs();
            AppWidgetManager manager = WidgetUploadJobTest.widgetLoggedIn(server);

            // the Share button opens the helper, which asks the device's picker for one file
            WidgetHelperActivity helper = WidgetUploadJobTest.openHelper(manager, R.id.share);
            byte[] bytes = "shared from the widget".getBytes(StandardCharsets.UTF_8);
            File local = new File(app.getCacheDir(), "memo.txt");
            Files.write(local.toPath(), bytes);
            WidgetUploadJobTest.pick(helper, local);

            // the cloud chooser: my files; the folder picker: docs
            OnlineMain.chooseFolder(helper, "docs");
            assertTrue("the helper did not finish", OnlineMain.await(helper::isFinishing));

            // the queued upload-and-share worker uploads the file, makes its link on the server and posts the
            // notification with the share action
            OnlineMain.runWorker(UploadAndShareFileWorker.class, UploadAndShareFileWorker.class.getName());
            assertArrayEquals(bytes, Files.readAllBytes(new File(docs, "memo.txt").toPath()));
            String state = new String(Files.readAllBytes(new File(server.root, "state.properties").toPath()), StandardCharsets.ISO_8859_1);
            assertTrue("no link made on the server", state.contains("share.") && state.contains("type\\=sharelink"));
            String shareLabel = app.getString(R.string.button_share);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Action copy = null;
            Notification finished = null;
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                if (notification.actions == null) continue;
                for (Notification.Action action : notification.actions) if (shareLabel.contentEquals(action.title)) {
                    copy = action;
                    finished = notification;
                }
            }
            assertNotNull("no notification with the share action", copy);
            // the finished notification names the file and says it is uploaded
            assertEquals("memo.txt", String.valueOf(finished.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals(app.getString(R.string.share_link_upload_completed, "memo.txt"),
                    String.valueOf(finished.extras.getCharSequence(Notification.EXTRA_TEXT)));

            // its share action puts the file's link on the clipboard
            copy.actionIntent.send();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue("nothing copied", OnlineMain.await(clipboard::hasPrimaryClip));
            assertEquals(app.getString(R.string.kapps_fld_share_url), clipboard.getPrimaryClip().getDescription().getLabel().toString());
            // the copied text is the server's link for that file: it serves the file
            String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            assertTrue("not the server's link: " + link, link.startsWith("http://127.0.0.1:8765/s/"));
            try (InputStream in = new URL(link).openStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
