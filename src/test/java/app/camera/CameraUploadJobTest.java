/*
 * Tests the app's camera upload against a local server. The test grants camera permission,
 * registers a camera activity for the capture intent and clicks the camera action. It writes fixed
 * bytes to the intent's output URI as the camera would, then returns RESULT_OK. It then waits for
 * a server file with the URI's last segment as its name and the same bytes.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * Take a photo and upload it: the Files tab's camera action starts the system camera with a file of
 * the app's as its output, and the photo the camera writes there goes to the shown folder on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class CameraUploadJobTest {
    // The fixed photo content; the uploaded file must match it byte for byte.
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedToTheShownFolder() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            // This folder is the one the listing shows, and the upload is expected inside it.
            File home = new File(server.root, "files/root/users/demo");
            MainActivity main = OnlineMain.openListingHello(server, home);
            // Robolectric then reports the camera permission as granted to the app's permission
            // check.
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // the device's camera app
            ResolveInfo cameraApp = new ResolveInfo();
            cameraApp.activityInfo = new ActivityInfo();
            cameraApp.activityInfo.packageName = "com.android.camera";
            cameraApp.activityInfo.name = "CaptureActivity";
            // Gives the package manager an activity that resolves ACTION_IMAGE_CAPTURE.
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

            OnlineMain.clickAction(main, ActionType.CAMERA);
            // A one-element array, because the lambda below can only capture effectively final
            // locals.
            Intent[] camera = new Intent[1];
            assertTrue("the camera was not started", OnlineMain.await(() -> {
                // Each poll drains every started activity and keeps the capture intent; other
                // started activities are skipped.
                for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) camera[0] = next;
                }
                return camera[0] != null;
            }));
            Uri output = camera[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the camera app writes the photo where the intent says
            try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
                out.write(PHOTO);
            }
            // The data intent is null because the photo is already at the output URI.
            shadowOf(main).receiveResult(camera[0], Activity.RESULT_OK, null);

            // The expected server file takes the URI's last path segment as its name, so the app
            // must upload under that name.
            File uploaded = new File(home, output.getLastPathSegment());
            assertTrue(uploaded.getName() + " is not on the server", OnlineMain.await(uploaded::isFile));
            assertArrayEquals(PHOTO, Files.readAllBytes(uploaded.toPath()));
        } finally {
            // Cancelling in finally runs even when an assertion fails, so the singleton's session
            // does not carry into later tests.
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
