/*
 * Four end-to-end tests of pictures against a StandInServer. They cover opening a picture from a
 * list into PicturesViewerActivity and paging, opening from the Files tab and using the viewer
 * bar's rotate and delete, and loading a thumbnail through Glide. The last one pages a folder that
 * was renamed on the server after the viewer was opened. Each picture is a one-colour 40x30 PNG,
 * so shownColor's centre pixel tells which picture a page shows. The items, offers and click
 * helpers reach the viewer bar's toolbar items through reflection. Each test cancels the session
 * in finally.
 */
package com.belnonex.evmelix.picture_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.work.ListenableWorker;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import app.model.FileInfo2;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.filesystem.delete.DeleteWorker;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import session.AccountManager;
import toolbar.items.ActionType;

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
            // The red and blue fills let the pixel checks below tell a.png from b.png.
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
            // blockingGet waits until the folder is in the cache before anything is opened from
            // it.
            graph.cachedRemoteFileMgr().buildMissingTreeAndInsertDirSingle(pictures).blockingGet();
            FileInfo first = null;
            // If a.png is not among the children, first stays null.
            for (FileInfo file : pictures.getChilds()) if (file.getName().equals("a.png")) first = file;
            // The SearchActivity is only constructed, never created, and serves as the context the
            // open controller starts the viewer from.
            SearchActivity list = Robolectric.buildActivity(SearchActivity.class).get();
            new FileInfoOpenController(list).openFile(first, SortType.NAME_ASC, FileSourceMode.FOLDER);
            // peek leaves the intent in place, so the next line can still take it.
            assertTrue("nothing was opened", OnlineMain.await(() -> shadowOf(list).peekNextStartedActivity() != null));
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(PicturesViewerActivity.class.getName(), opened.getComponent().getClassName());

            PicturesViewerActivity viewer = Robolectric.buildActivity(PicturesViewerActivity.class, opened).setup().get();
            ViewPager[] pager = new ViewPager[1];
            // A non-zero pixel means a bitmap is shown: shownColor returns 0 for none, while an
            // opaque pixel always carries alpha 0xFF.
            assertTrue("the viewer shows no picture", OnlineMain.await(() ->
                    (pager[0] = OnlineMain.find(viewer.getWindow().getDecorView(), ViewPager.class)) != null && shownColor(pager[0]) != 0));
            assertEquals("the viewer does not page through the folder's two pictures", 2, pager[0].getAdapter().getCount());
            // Color.RED is 0xFFFF0000, giving red 255 and blue 0, well inside the thresholds.
            assertTrue("the first page does not show the red a.png", Color.red(shownColor(pager[0])) > 200 && Color.blue(shownColor(pager[0])) < 50);

            // Moving to position 1 must show the blue b.png.
            pager[0].setCurrentItem(1);
            assertTrue("the next page does not show the blue b.png", OnlineMain.await(() ->
                    Color.blue(shownColor(pager[0])) > 200 && Color.red(shownColor(pager[0])) < 50));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * From the Files tab: a folder's picture tapped opens its page, whose picture opens the viewer on
     * the folder's three pictures; a swipe counts "2/3", and the viewer's bar offers the slideshow and
     * the rotations, a rotation saved on the server; its delete, confirmed, takes the shown picture off
     * the server and out of the viewer.
     */
    @Test
    @Config(instrumentedPackages = "androidx.webkit",
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void aPictureTappedInTheFilesTabOpensTheViewerWhichSwipesAndRotates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File trip = new File(server.root, "files/root/users/demo/Trip");
            writePicture(new File(trip, "1-lake.png"), Color.RED);
            writePicture(new File(trip, "2-hill.png"), Color.BLUE);
            writePicture(new File(trip, "3-road.png"), Color.GREEN);
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            MainActivity main = OnlineMain.open(server);
            // The Trip row appears only after the listing is fetched, so the test waits for it.
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "Trip") != null));
            OnlineMain.row(main, "Trip").performClick();
            assertTrue("Trip does not list 1-lake.png", OnlineMain.await(() -> OnlineMain.row(main, "1-lake.png") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.row(main, "1-lake.png").performClick();
            View[] picture = new View[1];
            assertTrue("1-lake.png's page shows no picture", OnlineMain.await(() -> (picture[0] = shownPicture(main)) != null));
            picture[0].performClick();

            Intent[] opened = new Intent[1];
            assertTrue("the picture's page did not open the viewer", OnlineMain.await(() -> {
                // Drains every start recorded for a result, discarding the others, until the
                // viewer's intent turns up.
                for (ShadowActivity.IntentForResult next; opened[0] == null && (next = shadowOf(main).getNextStartedActivityForResult()) != null; )
                    if (PicturesViewerActivity.class.getName().equals(next.intent.getComponent().getClassName())) opened[0] = next.intent;
                return opened[0] != null;
            }));
            PicturesViewerActivity viewer = Robolectric.buildActivity(PicturesViewerActivity.class, opened[0]).setup().get();
            TextView counter = viewer.findViewById(R.id.tv_counter);
            // The counter shows the current position over the number of pictures in the folder.
            assertTrue("the viewer does not count 1/3: " + counter.getText(), OnlineMain.await(() -> "1/3".contentEquals(counter.getText())));
            ViewPager pager = OnlineMain.find(viewer.getWindow().getDecorView(), ViewPager.class);
            assertEquals(3, pager.getAdapter().getCount());
            // a swipe to the left, as a finger drags the page
            pager.beginFakeDrag();
            // Ten drags of a tenth of the width each move one full width to the left. With a width
            // of 320, each step is -32.
            for (int i = 0; i < 10; i++) pager.fakeDragBy(-pager.getWidth() / 10f);
            pager.endFakeDrag();
            assertTrue("a swipe does not count 2/3: " + counter.getText(), OnlineMain.await(() -> pager.getCurrentItem() == 1
                    && "2/3".contentEquals(counter.getText()) && Color.blue(shownColor(pager)) > 200));
            // The inner await returning false means the counter never left 2/3 for the whole wait.
            assertTrue("2/3 does not last", !OnlineMain.await(() -> !"2/3".contentEquals(counter.getText())));

            ViewGroup bar = viewer.findViewById(R.id.viewer_cab);
            // The bar's items load asynchronously, so the first check waits. The rotations are
            // checked once the slideshow item is there.
            assertTrue("the viewer's bar offers no slideshow", OnlineMain.await(() -> offers(bar, ActionType.SLIDESHOW)));
            assertTrue("the viewer's bar offers no rotation", offers(bar, ActionType.ROTATE_LEFT) && offers(bar, ActionType.ROTATE_RIGHT));
            click(bar, ActionType.ROTATE_RIGHT);
            File hill = new File(trip, "2-hill.png");
            // A 40x30 picture turned a quarter becomes 30 wide, so width 30 shows the rotation was
            // saved.
            assertTrue("the rotation is not saved on the server", OnlineMain.await(() -> width(hill) == 30));

            // the bar's delete, confirmed, takes the shown picture off the server and out of the viewer
            click(bar, ActionType.DELETE);
            assertTrue("no delete confirmation", OnlineMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            OnlineMain.pump();
            // The delete runs as a DeleteWorker, which is run here explicitly by its tag. The
            // following lines check its effect on disk and in the viewer.
            assertTrue("the delete failed", OnlineMain.runWorker(DeleteWorker.class, "DELETE_COMMAND_TAG") instanceof ListenableWorker.Result.Success);
            assertTrue("2-hill.png is still on the server", !hill.exists() && new File(trip, "1-lake.png").exists());
            // With one of three pictures gone, the counter must drop to 1/2.
            assertTrue("the viewer does not count 1/2: " + counter.getText(), OnlineMain.await(() -> "1/2".contentEquals(counter.getText())));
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
        // Pager children are not in position order, so each child's ItemInfo is fetched through
        // the private infoForChild and its position is compared with the current item.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Object info = ReflectionHelpers.callInstanceMethod(pager, "infoForChild", ClassParameter.from(View.class, page));
            ImageView image = OnlineMain.find(page, ImageView.class);
            // Pages without an image, without item info or at another position are skipped.
            if (info == null || image == null || ReflectionHelpers.<Integer>getField(info, "position") != pager.getCurrentItem()) continue;
            Drawable drawable = image.getDrawable();
            if (drawable instanceof IBitmapDrawable && ((IBitmapDrawable) drawable).getBitmap() != null) {
                Bitmap bitmap = ((IBitmapDrawable) drawable).getBitmap();
                return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        return 0;
    }

    /** The picture the shown pre-open page offers (its thumbnail, or its icon until that loads), or null. */
    private static View shownPicture(MainActivity main) {
        // The thumbnail is tried before the icon. Only a view that is actually shown counts.
        for (int id : new int[] {R.id.image_thumbnail, R.id.image}) {
            View view = main.findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    private static List<?> items(ViewGroup bar) {
        Object strategy = ReflectionHelpers.getField(bar, "strategy");
        // A bar with no strategy yet has no items.
        return strategy == null ? Collections.emptyList() : ReflectionHelpers.callInstanceMethod(strategy, "getToolbarItems");
    }

    private static boolean offers(ViewGroup bar, ActionType type) {
        // The "" + form turns a null type into "null", which matches no ActionType name.
        for (Object item : items(bar)) if (type.name().equals("" + ReflectionHelpers.callInstanceMethod(item, "getType"))) return true;
        return false;
    }

    /** Clicks the bar's item of the given type: its icon, or its entry in the "more" menu. */
    private static void click(ViewGroup bar, ActionType type) throws Exception {
        // Popup items are counted first to find where they start in the popup list. The toolbar
        // branch assumes the bar's children follow the toolbar items in order, and the popup
        // branch assumes the last child opens the more menu.
        int shown = 0, popup = 0, popups = 0;
        for (Object item : items(bar)) if ("POPUP".equals("" + ReflectionHelpers.callInstanceMethod(item, "getPosition"))) popups++;
        for (Object item : items(bar)) {
            boolean match = type.name().equals("" + ReflectionHelpers.callInstanceMethod(item, "getType"));
            if ("TOOLBAR".equals("" + ReflectionHelpers.callInstanceMethod(item, "getPosition"))) {
                if (match) {
                    bar.getChildAt(shown).performClick();
                    OnlineMain.pump();
                    return;
                }
                shown++;
            } else {
                if (match) {
                    bar.getChildAt(bar.getChildCount() - 1).performClick();
                    OnlineMain.pump();
                    ListView list = ((ListPopupWindow) ReflectionHelpers.getField(bar, "popup")).getListView();
                    // Example: with 3 popup items and a header, the list holds 4 entries, so the
                    // second popup item (popup 1) is at 1 + 4 - 3 = 2. Without a header the list
                    // holds 3 and it is at 1.
                    int at = popup + list.getCount() - popups; // below the menu's header, where it has one
                    list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
                    OnlineMain.pump();
                    return;
                }
                popup++;
            }
        }
        throw new AssertionError("no " + type + " in the viewer's bar");
    }

    private static int width(File picture) {
        try {
            BufferedImage image = ImageIO.read(picture);
            // Returns 0 for a missing, partly written or unreadable file, so the polling await
            // simply tries again.
            return image == null ? 0 : image.getWidth();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A 40x30 PNG of one colour. */
    private static void writePicture(File file, int color) throws Exception {
        // TYPE_INT_RGB stores no alpha, so every pixel is the colour's RGB part.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, color);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /**
     * A folder's picture opened from the Files tab while another client of the account renames the
     * folder: the viewer finds the folder by its id and still pages through its three pictures.
     */
    @Test
    @Config(instrumentedPackages = "androidx.webkit",
            shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
    public void aPicturesFolderRenamedElsewhereStillPagesThroughItsPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File trip = new File(home, "Trip");
            writePicture(new File(trip, "1-lake.png"), Color.RED);
            writePicture(new File(trip, "2-hill.png"), Color.BLUE);
            writePicture(new File(trip, "3-road.png"), Color.GREEN);
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            MainActivity main = OnlineMain.open(server);
            assertTrue(OnlineMain.await(() -> OnlineMain.row(main, "Trip") != null));
            OnlineMain.row(main, "Trip").performClick();
            assertTrue("Trip does not list 1-lake.png", OnlineMain.await(() -> OnlineMain.row(main, "1-lake.png") != null));
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.row(main, "1-lake.png").performClick();
            View[] picture = new View[1];
            assertTrue("1-lake.png's page shows no picture", OnlineMain.await(() -> (picture[0] = shownPicture(main)) != null));
            picture[0].performClick();
            Intent[] opened = new Intent[1];
            assertTrue("the picture's page did not open the viewer", OnlineMain.await(() -> {
                for (ShadowActivity.IntentForResult next; opened[0] == null && (next = shadowOf(main).getNextStartedActivityForResult()) != null; )
                    if (PicturesViewerActivity.class.getName().equals(next.intent.getComponent().getClassName())) opened[0] = next.intent;
                return opened[0] != null;
            }));

            // another client of the account renames Trip to Journey through the server
            HttpURLConnection rename = (HttpURLConnection) new URL(server.baseUrl + "dir/rename").openConnection();
            rename.setRequestMethod("POST");
            rename.setDoOutput(true);
            rename.setRequestProperty("Authorization", "Bearer " + server.logIn());
            rename.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = rename.getOutputStream()) {
                out.write("path=/root/users/demo/Trip&name=Journey".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, rename.getResponseCode());
            File log = new File(server.root, "server.log");
            // Counts the log lines so far, so the check below looks only at requests made after
            // the viewer is built.
            int before = Files.readAllLines(log.toPath()).size();

            PicturesViewerActivity viewer = Robolectric.buildActivity(PicturesViewerActivity.class, opened[0]).setup().get();
            TextView counter = viewer.findViewById(R.id.tv_counter);
            // the folder is asked for by its old path, not found, and asked for again by its id
            assertTrue("the folder was not asked for again", OnlineMain.await(() -> {
                try {
                    List<String> lines = Files.readAllLines(log.toPath());
                    List<String> since = lines.subList(Math.min(before, lines.size()), lines.size());
                    int missing = since.indexOf("GET /dir -> 404");
                    return missing >= 0 && since.subList(missing + 1, since.size()).stream().anyMatch(line -> line.startsWith("GET /dir -> "));
                } catch (Exception e) {
                    return false;
                }
            }, 30));
            assertTrue("the viewer does not count 1/3: " + counter.getText(), OnlineMain.await(() -> "1/3".contentEquals(counter.getText())));
            // The counter must hold at 1/3 for the whole inner wait, not merely pass through it.
            assertTrue("1/3 does not last", !OnlineMain.await(() -> !"1/3".contentEquals(counter.getText())));
            // The pager must still hold the renamed folder's three pictures.
            assertEquals(3, OnlineMain.find(viewer.getWindow().getDecorView(), ViewPager.class).getAdapter().getCount());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
