/*
 * Drives the scanner's save screen from start to finish under Robolectric, against a
 * StandInServer. Each test fills the page store through scanTwoPages and presses save through
 * pressSave. It then pumps the main looper while the upload runs in the background, and finally
 * checks the server's files, whether the screen is finishing and how many pages are left. Private
 * fields and the binding getter are reached by reflection, so renaming those members breaks the
 * tests only at run time. The shared AccountManager session is cancelled after every test.
 */
package com.belnonex.evmelix.gallero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import app.binding2.SaveLayoutBinding;
import app.di.core.PictureRepository;
import app.di.core.PictureRepository2;
import app.image4.ModifiedImage;
import app.image4.SelectedContour;
import app.imaging2.TempBitmapStore;
import app.save.ExportFormat;
import app.search3.ComponentHolder;
import app.search3.ScreenComponent;
import app.upload7.UploadTarget;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.gallero.screens.camera.CameraPresenter;
import com.belnonex.evmelix.gallero.screens.save.SaveActivity;
import com.belnonex.evmelix.gallero.screens.save.view.FileTypeView;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import session.AccountManager;

/**
 * The scanner's save screen: scanned pages saved as images are uploaded to the chosen folder; saving
 * them as a PDF needs the scanner SDK's licence, which is refused, so the pages stay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanSaveJobTest {
    /**
     * Robolectric's application for the running test; scanTwoPages casts it to ComponentHolder to
     * reach the app's component graph.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        // Undoes the token that scanTwoPages put on the AccountManager singleton, so no login
        // carries over into the next test.
        AccountManager.getInstance().getSession().cancel();
    }

    @Test
    public void pagesSavedAsImagesAreUploaded() throws Exception {
        // Try-with-resources closes the server even when an assertion fails; both tests open the
        // same port, which must be released before the next test opens it.
        try (StandInServer server = new StandInServer(8765)) {
            PictureRepository2 pages = scanTwoPages(server);
            SaveActivity save = pressSave(ExportFormat.JPG, "scan");
            // Polls up to 200 times, about 100 ms each, until the second page's file appears,
            // which is about 20 seconds at most; the upload runs off the main thread, so the
            // checks below would race it without this wait.
            for (int i = 0; i < 200 && !new File(server.root, "files/scan2.jpg").exists(); i++) pump();
            // Each file is named from the name typed in pressSave plus a one-based page number, so
            // two pages named scan give scan1.jpg and scan2.jpg.
            assertTrue(new File(server.root, "files/scan1.jpg").length() > 0);
            assertTrue(new File(server.root, "files/scan2.jpg").length() > 0);
            assertTrue(save.isFinishing());
            // A successful upload empties the page store, as seen through the same repository
            // object that scanTwoPages filled.
            assertEquals(0, pages.allPictures().size());
        }
    }

    @Test
    public void savingAsPdfIsRefusedWithoutTheScannerLicence() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            PictureRepository2 pages = scanTwoPages(server);
            SaveActivity save = pressSave(ExportFormat.PDF, "doc");
            // A fixed 40 pumps, about four seconds, because a refused save leaves no file to wait
            // for; the screen must stay open and both pages must remain.
            for (int i = 0; i < 40; i++) pump();
            assertFalse(save.isFinishing());
            assertEquals(2, pages.allPictures().size());
            assertFalse(new File(server.root, "files/doc.pdf").exists());
        }
    }

    /** Logged in, the upload target chosen, and two pages in the page store as the camera leaves them. */
    private PictureRepository2 scanTwoPages(StandInServer server) throws Exception {
        // Logs in on the server and puts its token on the shared session, which logOut cancels
        // again.
        AccountManager.getInstance().getSession().setToken(new TokenEntity(server.logIn(), "bearer", 3600, "refresh", "all", "demo", "user"));
        new PreferenceSettingsManager(app).setLoggedIn(true);
        // Robolectric binds no service by itself: the upload binds the transfer service's binder
        ProgressDisplayViewService service = Robolectric.buildService(ProgressDisplayViewService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProgressDisplayViewService.class),
                service.onBind(new Intent(app, ProgressDisplayViewService.class)));
        // The application holds the ScreenComponent, which gives both the editor component, where
        // the upload folder is chosen, and the preview component, which builds the camera
        // presenter.
        ScreenComponent component = ((ComponentHolder) app).getComponent();
        // Chooses the root folder as the upload target, so the uploaded files land directly under
        // files/ on the server.
        component.getEditorComponent().onSelection(new UploadTarget.FileTarget("/"));
        // the camera's edge detection is the SDK's native code, absent here: the pages go in as it stores them
        PictureRepository2 pages = (PictureRepository2) field(CameraPresenter.class, "pictureRepository")
                .get(component.getPreviewComponent().create(CameraPresenter.class));
        // The page store wraps a bitmap store and a picture repository; both are read from its
        // private fields so that pages can be added the way the camera leaves them.
        TempBitmapStore bitmaps = (TempBitmapStore) field(PictureRepository2.class, "bitmapStore").get(pages);
        PictureRepository pictures = (PictureRepository) field(PictureRepository2.class, "pictureRepository").get(pages);
        // One solid-colour 60x80 page per colour gives exactly two pages, which is the count the
        // PDF test expects to remain.
        for (int color : new int[] {Color.RED, Color.BLUE}) {
            Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            page.eraseColor(color);
            // Each page is stored twice: first as the original with the default contour, then
            // again as the modified image, because copy keeps the id and the original and replaces
            // only the modified image.
            String id = pictures.createPicture(bitmaps.saveBitmap(page), SelectedContour.Companion.getDefault());
            pictures.updatePicture(pictures.getPicture(id).copy(id, pictures.getPicture(id).getOriginal(), new ModifiedImage(bitmaps.saveBitmap(page))));
        }
        return pages;
    }

    private SaveActivity pressSave(ExportFormat format, String name) throws Exception {
        // setup() takes the activity through create, start and resume, so its views and binding
        // exist before they are filled in.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // getBinding is looked up with getDeclaredMethod and made accessible, so it can be called
        // even though it is not public.
        Method getBinding = SaveActivity.class.getDeclaredMethod("getBinding");
        getBinding.setAccessible(true);
        SaveLayoutBinding binding = (SaveLayoutBinding) getBinding.invoke(save);
        binding.fileNameEdit.setText(name);
        ((FileTypeView) binding.fileTypeView).setCheckedFileType(format);
        // The name and the file type are set before the toolbar's right icon is clicked, so the
        // save that the click starts uses them.
        binding.toolbarBinding.rightIcon.performClick();
        return save;
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones, and
        // throws NoSuchFieldException for an unknown name, so a renamed field fails the test at
        // once.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void pump() throws InterruptedException {
        // Runs every task queued on the main looper, then sleeps 100 ms so that background threads
        // can make progress; each call therefore adds about a tenth of a second to a polling loop.
        ShadowLooper.idleMainLooper();
        Thread.sleep(100);
    }
}
