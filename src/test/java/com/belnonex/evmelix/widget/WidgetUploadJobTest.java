/*
 * Clicks the widget's Upload button, answers the file picker opened by the helper activity, and
 * chooses docs as the cloud folder. It then waits until the transfer service has written the file
 * there. Its package-private helpers set up the logged-in widget, open the helper for a given
 * button and answer its picker; WidgetShareJobTest reuses them for the Share button. Those steps
 * have to run in that order: the widget view must be filled before a button can be clicked, and
 * the helper must have opened its picker before a result can be answered.
 */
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
import com.belnonex.evmelix.R;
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
            AppWidgetManager manager = widgetLoggedIn(server);
            // Robolectric hands a bound service no binder by itself: the upload binds the transfer service's
            ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            // Registers the service's own binder for its component, so the app's bind to the
            // transfer service connects to this instance.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    service.onBind(new Intent(app, ProgressDisplayViewService.class)));

            // the Upload button opens the helper, which asks the device's picker for files
            WidgetHelperActivity helper = openHelper(manager, R.id.upload);
            byte[] bytes = "uploaded from the widget".getBytes(StandardCharsets.UTF_8);
            File local = new File(app.getCacheDir(), "list.txt");
            Files.write(local.toPath(), bytes);
            // The picker intent must allow choosing several files, even though only one is picked
            // here.
            assertTrue(pick(helper, local).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

            // the cloud chooser: my files; the folder picker: docs
            OnlineMain.chooseFolder(helper, "docs");

            File uploaded = new File(docs, "list.txt");
            // The wait is on the full length rather than on existence, because the file can show
            // up on disk before all of its bytes are written.
            assertTrue("the file did not reach the server", OnlineMain.await(() -> uploaded.length() == bytes.length));
            assertArrayEquals(bytes, Files.readAllBytes(uploaded.toPath()));
            // The helper is expected to finish itself once the folder has been chosen.
            assertTrue("the helper did not finish", OnlineMain.await(helper::isFinishing));
        } finally {
            // Runs even when an assertion fails, so the next test does not start with this
            // session.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** Logged in as user demo, with the app's widget (id 7) on the home screen. */
    static AppWidgetManager widgetLoggedIn(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineMain.logIn(server);
        new PreferenceSettingsManager(app).setCameraUploadInterstitialCompleted(true);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Id 7 is the id that openHelper reads back through getViewFor.
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, HDAppWidgetProvider.class));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // Pumping lets the update broadcast be handled, so the widget view exists when this
        // returns.
        OnlineMain.pump();
        return manager;
    }

    /** The widget's button clicked: the helper activity it opens. */
    static WidgetHelperActivity openHelper(AppWidgetManager manager, int button) throws Exception {
        // getViewFor(7) relies on the update in widgetLoggedIn; without it the view is null and
        // this click throws.
        shadowOf(manager).getViewFor(7).findViewById(button).performClick();
        OnlineMain.pump();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the widget's button started nothing", started);
        assertEquals(WidgetHelperActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the helper through resume, where it opens its picker; pick reads that
        // request.
        WidgetHelperActivity helper = Robolectric.buildActivity(WidgetHelperActivity.class, started).setup().get();
        OnlineMain.pump();
        return helper;
    }

    /** The device file picked in the file picker the helper opened; the picker's intent. */
    static Intent pick(WidgetHelperActivity helper, File local) throws Exception {
        // Takes the next request the helper made for a result; it is null if the helper asked for
        // none.
        ShadowActivity.IntentForResult picker = shadowOf(helper).getNextStartedActivityForResult();
        assertNotNull("the helper opened no file picker", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Answers with one file through setData, the single-file form of a GET_CONTENT result.
        shadowOf(helper).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
        OnlineMain.pump();
        // The picker's intent is returned so that callers can check its extras, as the upload test
        // does with EXTRA_ALLOW_MULTIPLE.
        return picker.intent;
    }
}
