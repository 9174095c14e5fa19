/*
 * Checks the account's storage quota in two ways. The first test builds an API client for the
 * server's base URL with a logged-in token and subscribes a listener to UserSpaceInfoLoader that
 * keeps only onLoad's result. It then calls load and polls until a result arrives. The second test
 * puts a 9.5 GiB file on the server, opens the side panel and waits for the storage notification.
 */
package com.belnonex.evmelix.core.api.bll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;

/** Job 6: the account's storage quota, loaded from the server for the side panel. */
@RunWith(RobolectricTestRunner.class)
public class AccountQuotaJobTest {
    @Test
    public void loadsTheAccountsQuota() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            // The callback may arrive on another thread than the polling loop, and AtomicReference
            // makes the stored value visible to the loop either way.
            AtomicReference<IUserSpaceInfo> loaded = new AtomicReference<>();
            UserSpaceInfoLoader loader = new UserSpaceInfoLoader(RuntimeEnvironment.getApplication(), null);
            loader.subscribe(new UserSpaceInfoLoaderListener() {
                @Override public void onLoad(IUserSpaceInfo info) { loaded.set(info); }
                // onLoadWithoutResult and onError leave the reference null, so either outcome ends
                // as the assertNotNull failure below rather than a hang.
                @Override public void onLoadWithoutResult() { }
                @Override public void onError() { }
            });
            loader.load(api);
            // At most 100 rounds of 50 ms, about 5 seconds. Each round idles Robolectric's main
            // looper so that callbacks posted there run in this thread.
            for (int i = 0; i < 100 && loaded.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            IUserSpaceInfo info = loaded.get();
            assertNotNull(info);
            // 10L << 30 is 10 × 1,073,741,824 = 10,737,418,240 bytes, that is 10 GiB.
            assertEquals(10L << 30, info.getQuota());
            assertEquals(0L, info.getUsedSpace());
            assertFalse(info.shouldAskForUpdateAccount());
            assertFalse(info.getQuotaString().isEmpty());
        }
    }

    /** 95 % of the account's storage used: the side panel's quota row posts the storage notification. */
    @Test
    @Config(instrumentedPackages = "androidx.webkit",
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void anAccountNearItsQuotaGetsTheStorageNotification() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            // 9.5 of the 10 GiB used (a sparse file on the server's disk)
            try (RandomAccessFile big = new RandomAccessFile(new File(server.root, "files/archive.zip"), "rw")) {
                // (19L << 30) / 2 is 19 GiB halved, 10,200,547,328 bytes. setLength extends the
                // file without writing its bytes, and 9.5 of 10 GiB is the 95% the notification
                // reports.
                big.setLength((19L << 30) / 2);
            }
            MainActivity main = OnlineMain.open(server);
            main.findViewById(R.id.navigation_panel_menu_button).performClick();
            NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            // Matches only the end of EXTRA_TEXT, since the amount written before "used" depends
            // on its formatting. String.valueOf keeps a notification without text from throwing.
            assertTrue("no storage notification posted", OnlineMain.await(() -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith("used (95%)"))));
        } finally {
            // The session from AccountManager's shared instance is cancelled here even when the
            // await fails.
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
