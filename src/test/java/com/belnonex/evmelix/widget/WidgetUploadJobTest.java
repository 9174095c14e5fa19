package com.belnonex.evmelix.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.views.IconTextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity;
import java.io.File;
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
 * The home-screen widget's Upload button: device files picked, a folder chosen in the cloud, and the
 * transfer service uploads them there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class WidgetUploadJobTest {
    @Test
    public void theUploadButtonUploadsAPickedFileToTheChosenFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            Application app = RuntimeEnvironment.getApplication();
            File docs = new File(server.root, "files/root/users/demo/docs");
            docs.mkdirs();
            OnlineMain.logIn(server);
            new PreferenceSettingsManager(app).setCameraUploadInterstitialCompleted(true);
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // Robolectric hands a bound service no binder by itself: the upload binds the transfer service's
            ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    service.onBind(new Intent(app, ProgressDisplayViewService.class)));
            AppWidgetManager manager = AppWidgetManager.getInstance(app);
            shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, HDAppWidgetProvider.class));
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
            OnlineMain.pump();

            // the Upload button opens the helper, which asks the device's picker for files
            shadowOf(manager).getViewFor(7).findViewById(R.id.upload).performClick();
            OnlineMain.pump();
            Intent upload = shadowOf(app).getNextStartedActivity();
            assertNotNull("the Upload button started nothing", upload);
            assertEquals(WidgetHelperActivity.class.getName(), upload.getComponent().getClassName());
            WidgetHelperActivity helper = Robolectric.buildActivity(WidgetHelperActivity.class, upload).setup().get();
            OnlineMain.pump();
            ShadowActivity.IntentForResult picker = shadowOf(helper).getNextStartedActivityForResult();
            assertNotNull("the helper opened no file picker", picker);
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            byte[] bytes = "uploaded from the widget".getBytes(StandardCharsets.UTF_8);
            File local = new File(app.getCacheDir(), "list.txt");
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

            File uploaded = new File(docs, "list.txt");
            assertTrue("the file did not reach the server", OnlineMain.await(() -> uploaded.length() == bytes.length));
            assertArrayEquals(bytes, Files.readAllBytes(uploaded.toPath()));
            assertTrue("the helper did not finish", OnlineMain.await(helper::isFinishing));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
