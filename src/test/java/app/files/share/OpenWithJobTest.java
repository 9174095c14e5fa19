package app.files.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Giving a file to another app from the Files tab: a file selected with a long press and opened with
 * the action bar's "open with" is downloaded to the cache and handed to the
 * device's text viewer as a content URI through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class OpenWithJobTest {

    @Test
    public void aFileOpenedWithFromTheActionBarReachesAnotherAppAsTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            deviceWithATextViewer(app);
            MainActivity main = OnlineMain.openListingHello(server, new File(server.root, "files/root/users/demo"));

            OnlineMain.row(main, "hello.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.OPEN_WITH);
            Intent opened = OpenFileJobTest.awaitView(app);
            assertNotNull("no app was given hello.txt", opened);
            assertEquals("hello", OpenFileJobTest.read(app, opened));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * The device as the app meets it: storage with free space, the system's MIME table's text type
     * and one app that views text.
     */
    private static void deviceWithATextViewer(Application app) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ComponentName viewer = new ComponentName("com.example.notes", "com.example.notes.ViewActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter viewText = new IntentFilter(Intent.ACTION_VIEW);
        viewText.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            viewText.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, viewText);
    }
}
