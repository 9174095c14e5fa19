/*
 * Rotates pictures through ImageRotator against a StandInServer. Two files are uploaded with the
 * put-file gateway, a 4x2 PNG and a one-byte text file. Each rotation's outcome arrives through
 * the IImageRotator callback in a shared list, which await polls while idling the main looper. A
 * right turn of the PNG must leave it 2 wide and 4 high on the server, and turning the text file
 * must report an error.
 */
package com.belnonex.evmelix.picture_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.IImageRotator;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import io.reactivex.Maybe;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: turning a picture on the server from the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImageRotatorTest {

    @Test
    public void rotatesAPictureOnTheServerAndReportsAFileThatIsNoImageAsAnError() throws Exception {
        try (StandInServer server = new StandInServer()) {
            String token = server.logIn();
            // The token from logIn is handed to the client through the provider lambda on each
            // request that asks for it.
            ApiClientWrapper api = new ApiClientWrapperBuilder(server.baseUrl).setAccessTokenProvider(() -> token).build();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Width and height differ, so a quarter turn shows up as swapped dimensions.
            ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
            RemoteFileInfo picture = new PutFileGatewayFactoryImpl(api, path -> Maybe.empty())
                    .create("/", "wide.png", png.toByteArray()).execute().blockingFirst().getResult();
            RemoteFileInfo text = new PutFileGatewayFactoryImpl(api, path -> Maybe.empty())
                    .create("/", "notes.txt", new byte[] {1}).execute().blockingFirst().getResult();

            // Callbacks append in arrival order: a FileInfo on success, the string "error" on
            // failure.
            List<Object> results = new ArrayList<>();
            IImageRotator callBack = new IImageRotator() {
                @Override public void onImageRotatedSuccessfully(FileInfo image) { results.add(image); }
                @Override public void errorOccuredDuringImageRotate() { results.add("error"); }
            };
            new ImageRotator(api, callBack).rotate(picture, RotateDirection.ROTATE_RIGHT);
            await(results, 1);
            assertEquals("wide.png", ((FileInfo) results.get(0)).getName());
            // Read back from the server's own storage, not through the app, so the check sees what
            // was saved.
            BufferedImage turned = ImageIO.read(server.root.toPath().resolve("files/wide.png").toFile());
            assertEquals(2, turned.getWidth());
            assertEquals(4, turned.getHeight());

            new ImageRotator(api, callBack).rotate(text, RotateDirection.ROTATE_LEFT);
            await(results, 2);
            assertEquals("error", results.get(1));
        }
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds in all. Each round idles the main
     * looper so callbacks posted to it run, and the assertion fails if fewer than count results
     * arrived.
     */
    private static void await(List<Object> results, int count) throws InterruptedException {
        for (int i = 0; i < 200 && results.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the rotator", results.size() >= count);
    }
}
