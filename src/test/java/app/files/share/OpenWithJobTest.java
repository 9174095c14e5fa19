package app.files.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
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
            OpenFileJobTest.deviceWithAViewer(app, "txt", "text/plain", "com.example.notes");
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
}
