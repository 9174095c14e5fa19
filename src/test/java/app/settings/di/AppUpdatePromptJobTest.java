/*
 * Replaces AppUpdateManagerFactory.create with a shadow that returns a FakeAppUpdateManager the
 * test creates. The test marks an update as available on that store before opening MainActivity.
 * It then waits until the fake reports the immediate update flow as visible.
 */
package app.settings.di;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import session.AccountManager;

/**
 * The update prompt: with an update on the store (the Play library's FakeAppUpdateManager, which
 * answers "no update" until this test says otherwise), starting MainActivity starts the update flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class,
                AppUpdatePromptJobTest.PlayStore.class})
public class AppUpdatePromptJobTest {

    /** The Play factory hands out the test's store. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStore {
        /**
         * Static because the shadowed create is static; it stays null until the test sets it.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
    }

    @Test
    public void anUpdateOnTheStoreStartsTheUpdateFlow() throws Exception {
        PlayStore.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // The argument is the available version code the fake reports; it must be set before the
        // app asks for update info.
        PlayStore.store.setUpdateAvailable(2);
        try (StandInServer server = new StandInServer(8765)) {
            OnlineMain.open(server);

            // Becomes true only when the app starts an immediate update flow on this store.
            assertTrue("the update flow did not start", OnlineMain.await(PlayStore.store::isImmediateFlowVisible));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
