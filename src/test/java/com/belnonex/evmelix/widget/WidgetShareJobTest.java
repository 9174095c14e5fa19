package com.belnonex.evmelix.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.views.IconTextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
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
            OnlineMain.logIn(server);
            new PreferenceSettingsManager(app).setCameraUploadInterstitialCompleted(true);
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            AppWidgetManager manager = AppWidgetManager.getInstance(app);
            shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, HDAppWidgetProvider.class));
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
            OnlineMain.pump();

            // the Share button opens the helper, which asks the device's picker for one file
            shadowOf(manager).getViewFor(7).findViewById(R.id.share).performClick();
            OnlineMain.pump();
            Intent share = shadowOf(app).getNextStartedActivity();
            assertNotNull("the Share button started nothing", share);
            assertEquals(WidgetHelperActivity.class.getName(), share.getComponent().getClassName());
            WidgetHelperActivity helper = Robolectric.buildActivity(WidgetHelperActivity.class, share).setup().get();
            OnlineMain.pump();
            ShadowActivity.IntentForResult picker = shadowOf(helper).getNextStartedActivityForResult();
            assertNotNull("the helper opened no file picker", picker);
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            byte[] bytes = "shared from the widget".getBytes(StandardCharsets.UTF_8);
            File local = new File(app.getCacheDir(), "memo.txt");
            Files.write(local.toPath(), bytes);
            shadowOf(helper).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
            OnlineMain.pump();

            // the cloud chooser: my files; the folder picker: docs
            Activity chooser = OnlineMain.startedForResult(helper, RemoteChooserActivity.class);
            String myFiles = chooser.getString(R.string.all_files);
            assertTrue("the chooser does not offer my files", OnlineMain.await(() -> OnlineMain.shown(chooser, myFiles) != null));
            View row = OnlineMain.shown(chooser, myFiles);
            while (!(row instanceof IconTextView)) row = (View) row.getParent();
            row.performClick();
            OnlineMain.giveResult(helper, chooser);
            Activity folders = OnlineMain.startedForResult(helper, RemoteTargetOperationsActivity.class);
            assertTrue("the picker does not list docs", OnlineMain.await(() -> OnlineMain.shown(folders, "docs") != null));
            View docsRow = OnlineMain.shown(folders, "docs");
            while (!(docsRow.getParent() instanceof RecyclerView)) docsRow = (View) docsRow.getParent();
            docsRow.performClick();
            OnlineMain.pump();
            folders.findViewById(R.id.ok_btn).performClick();
            OnlineMain.giveResult(helper, folders);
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
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                if (notification.actions == null) continue;
                for (Notification.Action action : notification.actions) if (shareLabel.contentEquals(action.title)) copy = action;
            }
            assertNotNull("no notification with the share action", copy);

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
