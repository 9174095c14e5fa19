package com.belnonex.evmelix.api.connection.retrofit;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.views.stylized.CheckableInputField;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Job 2, staying signed in: once the server lets the access token expire, the Files tab's new folder
 * still stands on the server (the 401 refreshes the token with the refresh token and the call is
 * made again), and the session holds the new access token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class StaySignedInJobTest {

    @Test
    public void aFolderIsMadeAfterTheAccessTokenExpired() throws Exception {
        // the server's access tokens expire five seconds after they are issued
        try (StandInServer server = new StandInServer(8765, 5)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            String expired = AccountManager.getInstance().getSession().getToken().getAccessToken();
            assertTrue("the access token does not expire", OnlineMain.await(() -> !server.accepts(expired)));

            OnlineMain.clickAction(main, ActionType.NEW_FOLDER);
            assertTrue("no new-folder dialog", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            OnlineMain.find(dialog.getWindow().getDecorView(), CheckableInputField.class).setText("Projects");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertTrue("Projects is not on the server", OnlineMain.await(() -> new File(home, "Projects").isDirectory()));
            String renewed = AccountManager.getInstance().getSession().getToken().getAccessToken();
            assertNotEquals("the session keeps the expired token", expired, renewed);
            assertTrue("the session's new token is not taken", server.accepts(renewed));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
