/*
 * Uploads notes.txt from a running MainActivity and waits until the file lands in the server's
 * folder. It then taps the last posted notification that carries a content intent. The activity
 * intent that tap starts is handed to the same MainActivity through pause, onNewIntent and resume,
 * and the test waits for the Upload tab to become current. Whatever happens, the finally block
 * cancels the session held by the AccountManager singleton.
 */
package com.belnonex.evmelix.activity.pending_intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.test.platform.app.InstrumentationRegistry;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;

/**
 * A tap on the upload notification: its content intent, as the transfer service builds it while a
 * file uploads, brings MainActivity from the Files tab to the Upload tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class NotificationTabJobTest {

    @Test
    public void theUploadNotificationOpensTheUploadTab() throws Exception {
        // try-with-resources closes the server before the finally block runs, so the session is
        // cancelled only after the server is gone, on success and on failure alike.
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            upload(main);
            // The file shows up in the server's folder only once the upload has written it there,
            // so this await ties the rest of the test to a finished upload.
            assertTrue("notes.txt is not on the server", OnlineMain.await(() -> new File(home, "notes.txt").isFile()));

            NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = null;
            // The loop keeps overwriting shown, so the last listed notification with a content
            // intent wins; notifications without one are skipped.
            for (Notification each : shadowOf(notifications).getAllNotifications()) {
                if (each.contentIntent != null) shown = each;
            }
            assertNotNull("no upload notification with a content intent", shown);
            // Under Robolectric, sending an activity PendingIntent records the start on the
            // application's shadow, which is why the next line reads it back instead of expecting
            // a new activity.
            shown.contentIntent.send();
            Intent tapped = shadowOf(main.getApplication()).getNextStartedActivity();
            // Only the target class is checked here; whether the intent selects the Upload tab is
            // judged by the await at the end.
            assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());

            // the running MainActivity gets the intent (single top), as the system hands it on
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            // onNewIntent runs between pause and resume, as the system does for an activity
            // already on top.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tapped);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            // The navigation view is read through reflection by field name, so renaming that field
            // breaks this test at run time, not at compile time.
            NavigationView tabs = ReflectionHelpers.getField(main, "rootNavigationView");
            // The constant is the receiver of equals, so a view with a null token reads as "not
            // yet" instead of throwing.
            assertTrue("the Upload tab is not shown", OnlineMain.await(() -> MainMenuItems.UPLOAD.equals(tabs.findCurrentView().getToken())));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The action bar's upload, and notes.txt picked in the system picker it opens. */
    private static void upload(MainActivity main) throws Exception {
        // openUploadPicker returns the picker request the activity started, and receiveResult
        // answers that same request.
        Intent started = OnlineMain.openUploadPicker(main);
        File local = new File(main.getExternalFilesDir(null), "notes.txt");
        // The file lives in the app's external files folder, so a Uri built from its path can be
        // read back by the app.
        Files.write(local.toPath(), "my notes".getBytes());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
    }
}
