package com.belnonex.evmelix.picture_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import app.model.FileInfo2;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.bumptech.glide.Glide;
import io.reactivex.Maybe;
import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Future;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import session.AccountManager;

/**
 * The pictures on the server as the user sees them: a picture opened from a folder list shows on the
 * viewer's page and a swipe shows the next one; a picture's thumbnail loads through Glide from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesViewerJobTest {

    @Test
    public void aPictureOpenedFromAFolderShowsAndASwipeShowsTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            writePicture(new File(server.root, "files/Pictures/a.png"), Color.RED);
            writePicture(new File(server.root, "files/Pictures/b.png"), Color.BLUE);
            AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
            new PreferenceSettingsManager(app).setLoggedIn(true);
            // the opening asks for the storage permission; Robolectric shows no prompt to grant it
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            // a started activity binds the transfer service; Robolectric hands a bound service no binder by itself
            ProgressDisplayViewService transfers = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                    transfers.onBind(new Intent(app, ProgressDisplayViewService.class)));

            // the folder as a list has it: fetched and kept in the cache, its picture opened from a list screen
            ApplicationComponent graph = ApplicationComponent.from(app);
            RemoteFileInfo pictures = new GetDirectoryGatewayFactoryImpl(graph.defaultApiClientWrapper(), path -> Maybe.empty())
                    .create("/Pictures", false).execute().blockingFirst().getResult();
            graph.cachedRemoteFileMgr().buildMissingTreeAndInsertDirSingle(pictures).blockingGet();
            FileInfo first = null;
            for (FileInfo file : pictures.getChilds()) if (file.getName().equals("a.png")) first = file;
            SearchActivity list = Robolectric.buildActivity(SearchActivity.class).get();
            new FileInfoOpenController(list).openFile(first, SortType.NAME_ASC, FileSourceMode.FOLDER);
            assertTrue("nothing was opened", OnlineMain.await(() -> shadowOf(list).peekNextStartedActivity() != null));
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(PicturesViewerActivity.class.getName(), opened.getComponent().getClassName());

            PicturesViewerActivity viewer = Robolectric.buildActivity(PicturesViewerActivity.class, opened).setup().get();
            ViewPager[] pager = new ViewPager[1];
            assertTrue("the viewer shows no picture", OnlineMain.await(() ->
                    (pager[0] = OnlineMain.find(viewer.getWindow().getDecorView(), ViewPager.class)) != null && shownColor(pager[0]) != 0));
            assertEquals("the viewer does not page through the folder's two pictures", 2, pager[0].getAdapter().getCount());
            assertTrue("the first page does not show the red a.png", Color.red(shownColor(pager[0])) > 200 && Color.blue(shownColor(pager[0])) < 50);

            pager[0].setCurrentItem(1);
            assertTrue("the next page does not show the blue b.png", OnlineMain.await(() ->
                    Color.blue(shownColor(pager[0])) > 200 && Color.red(shownColor(pager[0])) < 50));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** MainActivity runs with StartRouteTest's shadows (no WebView APK, drawables inflated in the sandbox). */
    @Test
    @Config(instrumentedPackages = "androidx.webkit",
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void aPicturesThumbnailLoadsFromTheServer() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            writePicture(new File(server.root, "files/Pictures/b.png"), Color.BLUE);
            OnlineMain.open(server);

            // the rows' image loading: Glide's model for a file is its FileInfo2, loaded by GET file/thumbnail
            Future<Bitmap> thumbnail = Glide.with(RuntimeEnvironment.getApplication()).asBitmap()
                    .load(new FileInfo2("/Pictures/b.png", 0L, 100L, false)).submit(40, 30);
            OnlineMain.await(thumbnail::isDone);
            Bitmap bitmap = thumbnail.get();
            assertNotNull("Glide loaded no thumbnail for b.png", bitmap);
            assertTrue("the thumbnail is not the blue b.png", Color.blue(bitmap.getPixel(20, 15)) > 200 && Color.red(bitmap.getPixel(20, 15)) < 50);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The centre pixel of the picture on the pager's current page (0 when it shows none yet); ViewPager keeps a page's position private. */
    private static int shownColor(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Object info = ReflectionHelpers.callInstanceMethod(pager, "infoForChild", ClassParameter.from(View.class, page));
            ImageView image = OnlineMain.find(page, ImageView.class);
            if (info == null || image == null || ReflectionHelpers.<Integer>getField(info, "position") != pager.getCurrentItem()) continue;
            Drawable drawable = image.getDrawable();
            if (drawable instanceof IBitmapDrawable && ((IBitmapDrawable) drawable).getBitmap() != null) {
                Bitmap bitmap = ((IBitmapDrawable) drawable).getBitmap();
                return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        return 0;
    }

    /** A 40x30 PNG of one colour. */
    private static void writePicture(File file, int color) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, color);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }
}
