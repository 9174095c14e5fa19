package com.belnonex.evmelix.core.api.bll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the account's storage quota, loaded from the server for the side panel. */
@RunWith(RobolectricTestRunner.class)
public class AccountQuotaJobTest {
    @Test
    public void loadsTheAccountsQuota() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            AtomicReference<IUserSpaceInfo> loaded = new AtomicReference<>();
            UserSpaceInfoLoader loader = new UserSpaceInfoLoader(RuntimeEnvironment.getApplication(), null);
            loader.subscribe(new UserSpaceInfoLoaderListener() {
                @Override public void onLoad(IUserSpaceInfo info) { loaded.set(info); }
                @Override public void onLoadWithoutResult() { }
                @Override public void onError() { }
            });
            loader.load(api);
            for (int i = 0; i < 100 && loaded.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            IUserSpaceInfo info = loaded.get();
            assertNotNull(info);
            assertEquals(10L << 30, info.getQuota());
            assertEquals(0L, info.getUsedSpace());
            assertFalse(info.shouldAskForUpdateAccount());
            assertFalse(info.getQuotaString().isEmpty());
        }
    }
}
