/*
 * Opens the Files tab listing hello.txt and waits until the server log shows the app's subscribe
 * message on the socket. It then makes a folder by a direct HTTP POST with a separately obtained
 * token, as a second client would. The test passes when the Files tab lists the new folder without
 * a refresh and still lists hello.txt. serverLog reads server.log under the server root on each
 * poll.
 */
package app.renmebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import session.AccountManager;

/**
 * The synced folders' change feed MainActivity starts: once the app has subscribed on the server's
 * socket, a folder another client makes in the user's folder is listed by the Files tab without a
 * refresh (the server's change event makes the app reload the user's folder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class LiveFolderUpdateJobTest {
    @Test
    public void aFolderAnotherClientMakesIsListedWithoutARefresh() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            // Waiting for the subscription ensures the folder is made after the app listens, so
            // any event for it can reach the app.
            assertTrue("the app did not subscribe to the change feed", OnlineMain.await(() -> serverLog(server).contains("{\"name\":\"sub\"")));
            // Projects must be absent now, so its later row can only come from the change event.
            assertNull(OnlineMain.row(main, "Projects"));

            // another client of the account makes the folder through the server
            HttpURLConnection mkdir = (HttpURLConnection) new URL(server.baseUrl + "dir").openConnection();
            mkdir.setRequestMethod("POST");
            mkdir.setDoOutput(true);
            // logIn gives a token of its own, so the request comes from a second client rather
            // than the app's session.
            mkdir.setRequestProperty("Authorization", "Bearer " + server.logIn());
            mkdir.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = mkdir.getOutputStream()) {
                // The server path /root/users/demo/Projects lies inside the same folder that
                // files/root/users/demo holds under the server root.
                out.write("path=/root/users/demo/Projects".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, mkdir.getResponseCode());

            assertTrue("Projects is not listed", OnlineMain.await(() -> OnlineMain.row(main, "Projects") != null));
            // The reload triggered by the event must keep the entries already listed.
            assertNotNull("hello.txt is no longer listed", OnlineMain.row(main, "hello.txt"));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    private static String serverLog(StandInServer server) {
        try {
            return new String(Files.readAllBytes(new File(server.root, "server.log").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable or not yet written log counts as empty, so the await keeps polling
            // instead of failing.
            return "";
        }
    }
}
