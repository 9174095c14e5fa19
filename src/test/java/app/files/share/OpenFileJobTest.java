package app.files.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import com.belnonex.evmelix.R;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import session.AccountManager;

/**
 * Opening a file from the Files tab: a tapped file that no in-app viewer shows (an archive) opens
 * its pre-open page, whose open button downloads it to the cache and hands it to the device's
 * archive app as a content URI through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class OpenFileJobTest {

    @Test
    public void aTappedFileWithNoViewerReachesAnotherAppAsTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            deviceWithAViewer(app, "zip", "application/zip", "com.example.archives");
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "notes.zip").toPath(), "PK archive".getBytes());
            MainActivity main = OnlineMain.open(server);

            OnlineMain.tapOpen(main, "notes.zip");
            Intent opened = awaitView(app);
            assertNotNull("no app was given notes.zip", opened);
            assertEquals("PK archive", read(app, opened));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * The device as the app meets it: storage with free space, the system's MIME table's type for
     * the extension and one app (the given package) that views that type.
     */
    public static void deviceWithAViewer(Application app, String extension, String mimeType, String viewerPackage) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, mimeType);
        ComponentName viewer = new ComponentName(viewerPackage, viewerPackage + ".ViewActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            view.addDataType(mimeType);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, view);
    }

    /** The next ACTION_VIEW the app starts (a chooser's target unwrapped), or null after ten seconds. */
    public static Intent awaitView(Application app) throws InterruptedException {
        return awaitStarted(app, Intent.ACTION_VIEW);
    }

    /** The next activity of the given action the app starts (a chooser's target unwrapped), or null after ten seconds. */
    public static Intent awaitStarted(Application app, String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        OnlineMain.await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) next = next.getParcelableExtra(Intent.EXTRA_INTENT);
                if (next != null && action.equals(next.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The bytes behind the intent's content URI, as the other app reads them. */
    public static String read(Application app, Intent intent) throws Exception {
        assertEquals(ContentResolver.SCHEME_CONTENT, intent.getData().getScheme());
        assertTrue("the other app may not read the file", (intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
            return new String(in.readAllBytes());
        }
    }
}
