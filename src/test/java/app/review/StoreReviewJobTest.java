/*
 * Replaces ReviewManagerFactory.create with a shadow that returns a Store the test sets. Store is
 * the library's FakeReviewManager, and it counts each launchReviewFlow call before delegating. The
 * test sets the store before the app opens, so any call the app makes to create returns it. It
 * then uploads a picked file through the Files tab and waits for the file on the server and for at
 * least one review flow launch.
 */
package app.review;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import session.AccountManager;

/**
 * The store review: a file uploaded from the Files tab asks the store for a review, and the review
 * flow (the Play library's FakeReviewManager, which shows nothing) is launched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class,
                StoreReviewJobTest.PlayStore.class})
public class StoreReviewJobTest {

    /** The Play factory hands out the test's store. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayStore {
        /**
         * Static because the shadowed create is static; until a test sets it, create returns null.
         */
        static Store store;

        @Implementation
        protected static ReviewManager create(Context context) {
            return store;
        }
    }

    /** The Play library's fake store, counting the review flows launched. */
    static class Store extends FakeReviewManager {
        /**
         * volatile so that reading the count from another thread sees the latest value.
         */
        volatile int launched;

        Store(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            // The count goes up before delegating, so the fake's own behaviour is kept.
            launched++;
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }

    @Test
    public void anUploadLaunchesTheReviewFlow() throws Exception {
        // The store must be set before MainActivity opens, so any create call during startup
        // returns it.
        PlayStore.store = new Store(RuntimeEnvironment.getApplication());
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);

            // Returns the intent the upload picker started; receiveResult answers it with
            // RESULT_OK and the file's URI, as if the user had picked the file.
            Intent started = OnlineMain.openUploadPicker(main);
            File local = new File(main.getExternalFilesDir(null), "notes.txt");
            Files.write(local.toPath(), "my notes".getBytes());
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));

            // Waiting for the file first shows that the upload itself finished before the review
            // check.
            assertTrue("notes.txt is not on the server", OnlineMain.await(() -> new File(home, "notes.txt").isFile()));
            assertTrue("the review flow was not launched", OnlineMain.await(() -> PlayStore.store.launched > 0));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
