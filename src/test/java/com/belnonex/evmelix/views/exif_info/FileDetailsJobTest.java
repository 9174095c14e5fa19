package com.belnonex.evmelix.views.exif_info;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.Formatter;
import android.view.View;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.FilesTabJobTest;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import session.AccountManager;
import toolbar.items.ActionType;

/**
 * The Files tab's details: a picture selected with a long press and opened with the action bar's
 * info shows, in the info panel, the size and the dimensions the server's meta call reads from the
 * file as it is on the server then.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"androidx.webkit", "com.belnonex.evrimex"},
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class, FilesTabJobTest.NoNativeCrypto.class})
public class FileDetailsJobTest {
    @Test
    public void aPicturesInfoShowsItsSizeAndDimensionsFromTheServer() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            File home = new File(server.root, "files/root/users/demo");
            File photo = new File(home, "photo.jpg");
            writeJpeg(photo, 40, 30);
            MainActivity main = OnlineMain.openListingHello(server, home);
            assertTrue("the Files tab does not list photo.jpg", OnlineMain.await(() -> OnlineMain.row(main, "photo.jpg") != null));
            // the picture changes on the server after the list was loaded: the details are asked for then
            writeJpeg(photo, 64, 48);

            OnlineMain.row(main, "photo.jpg").performLongClick();
            for (int i = 0; i < 30; i++) OnlineMain.pump();
            OnlineMain.clickAction(main, ActionType.INFO);

            ExifInfoView panel = main.findViewById(R.id.main_exif_info);
            String size = main.getString(R.string.exif_info_size, Formatter.formatFileSize(main, photo.length()));
            String dimensions = main.getString(R.string.exif_info_dimensions, 64, 48);
            // the panel is the activity's end drawer: it slides open as frames are drawn (Robolectric draws none by itself)
            View decor = main.getWindow().getDecorView();
            Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            assertTrue("the info panel shows no " + dimensions, OnlineMain.await(() -> {
                decor.draw(new Canvas(frame));
                return OnlineMain.isUnder(OnlineMain.shown(main, dimensions), panel);
            }));
            assertTrue("the info panel shows no " + size, OnlineMain.isUnder(OnlineMain.shown(main, size), panel));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** A JPEG of the given size, all grey. */
    private static void writeJpeg(File file, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, 0x808080);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
    }
}
