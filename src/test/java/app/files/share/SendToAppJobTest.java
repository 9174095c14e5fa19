package app.files.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Sending a file to another app from the Files tab: a file selected with a long press, "Download" in
 * the action bar and another app picked in the download sheet: the file is downloaded and sent to
 * that app as a content URI with the server's bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class SendToAppJobTest {

    @Test
    public void aFileSentFromTheDownloadSheetReachesThePickedAppAsTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "notes.txt").toPath(), "buy milk".getBytes());
            OpenFileJobTest.deviceWithAViewer(app, "txt", "text/plain", "com.example.viewer");
            // a messenger on the device that takes texts sent to it
            ComponentName messenger = new ComponentName("com.example.chat", "com.example.chat.SendActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(messenger);
            IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
            send.addCategory(Intent.CATEGORY_DEFAULT);
            send.addDataType("text/plain");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(messenger, send);
            MainActivity main = OnlineMain.openListingHello(server, home);

            OnlineMain.row(main, "notes.txt").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.DOWNLOAD);
            for (int i = 0; i < 10; i++) OnlineMain.pump();
            DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("bottomSheetDialogFragment");
            assertNotNull("no download sheet", sheet);
            // its entries: save to the device, then the apps that take the file
            OnlineMain.find(sheet.getDialog().getWindow().getDecorView(), RecyclerView.class).getChildAt(1).performClick();
            Intent sent = OpenFileJobTest.awaitStarted(app, Intent.ACTION_SEND);
            assertNotNull("nothing was sent to the messenger", sent);
            assertEquals(messenger, sent.getComponent());
            try (InputStream in = app.getContentResolver().openInputStream((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
                assertEquals("buy milk", new String(in.readAllBytes()));
            }
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
