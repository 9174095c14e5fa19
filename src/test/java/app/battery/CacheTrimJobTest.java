package app.battery;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Caches are trimmed: when the system asks the app to trim its memory (onTrimMemory), the image
 * loader's pooled bitmaps are dropped through the app's CacheTrimmer; at the app's start its
 * thumbnail folder on the device (.thumbnails in the app's files) is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class CacheTrimJobTest {
    @Test
    public void theImageCacheIsTrimmedOnTrimMemory() {
        Application app = RuntimeEnvironment.getApplication();
        // Glide also listens to the app's trim callbacks by itself; without it only the app's own trimming answers
        app.unregisterComponentCallbacks(Glide.get(app));
        BitmapPool pool = Glide.get(app).getBitmapPool();
        Bitmap kept = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        pool.put(kept);
        assertSame("the image loader does not pool the bitmap", kept, pool.getDirty(16, 16, Bitmap.Config.ARGB_8888));

        Bitmap pooled = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        pool.put(pooled);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertNotSame("the pooled bitmap was kept after onTrimMemory", pooled, pool.getDirty(16, 16, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void theThumbnailFolderIsEmptiedAtTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File thumbnails = new File(app.getFilesDir(), ".thumbnails");
        new File(thumbnails, "Photos").mkdirs();
        Files.write(new File(thumbnails, "a.jpg").toPath(), "a".getBytes());
        Files.write(new File(thumbnails, "b.jpg").toPath(), "b".getBytes());
        Files.write(new File(thumbnails, "Photos/c.jpg").toPath(), "c".getBytes());
        File beside = new File(app.getFilesDir(), "thumbnails.txt");
        Files.write(beside.toPath(), "kept".getBytes());

        Robolectric.buildActivity(StartActivity.class).create();
        assertTrue("the thumbnail folder is still there", OnlineMain.await(() -> !thumbnails.exists()));
        assertTrue("a file beside the thumbnail folder was deleted", beside.exists());
    }
}
