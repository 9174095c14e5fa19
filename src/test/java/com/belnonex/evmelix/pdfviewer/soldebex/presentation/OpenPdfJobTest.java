/*
 * Checks the path from the Files tab to the PDF viewer against a StandInServer. A minimal PDF is
 * written into the server's file tree, OnlineMain opens the app, the file's open button is tapped,
 * and the test polls until an activity start is recorded. The recorded intent must target
 * SoldeBexActivity with a file URI whose bytes equal the server's. Building that activity must
 * then show the file's name as title and give its tab fragment that URI.
 */
package com.belnonex.evmelix.pdfviewer.soldebex.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.soldebex.pdf.controls.PdfViewCtrlTabFragment2;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import session.AccountManager;

/**
 * Viewing a PDF from the Files tab: the tapped PDF's pre-open page's open button downloads it from
 * the server and starts the app's PDF viewer (SoldeBexActivity) on that local copy, which hands the
 * file to its document tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class OpenPdfJobTest {
    // A one-page PDF in ASCII. The downloaded copy is compared byte for byte with this array.
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
            + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
            + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 200]>> endobj\n"
            + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

    @Test
    public void aTappedPdfOpensInTheViewerWithTheServersBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            // the device as the app meets it: storage with free space, the camera allowed earlier
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "report.pdf").toPath(), PDF);
            MainActivity main = OnlineMain.open(server);

            OnlineMain.tapOpen(main, "report.pdf");
            Intent[] viewer = new Intent[1];
            // The one-element array lets the lambda keep the intent. getNextStartedActivity
            // consumes what it returns, so an intent found in one poll is stored before a later
            // poll returns null.
            OnlineMain.await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) viewer[0] = next;
                return viewer[0] != null;
            });
            assertNotNull("nothing was started for report.pdf", viewer[0]);
            assertEquals(SoldeBexActivity.class.getName(), viewer[0].getComponent().getClassName());
            // The viewer must be handed a local file URI, and that file must hold exactly the
            // server's bytes.
            assertEquals(ContentResolver.SCHEME_FILE, viewer[0].getData().getScheme());
            assertArrayEquals("the viewer's file is not the server's", PDF, Files.readAllBytes(new File(viewer[0].getData().getPath()).toPath()));

            SoldeBexActivity activity = Robolectric.buildActivity(SoldeBexActivity.class, viewer[0]).setup().get();
            // Lets the viewer's posted set-up work run before its title and fragment are read.
            OnlineMain.pump();
            assertEquals("report.pdf", activity.getTitle().toString());
            Fragment tabHost = activity.getSupportFragmentManager().findFragmentById(R.id.pdf_viewer_container);
            assertNotNull("the viewer shows no document", tabHost);
            Bundle tab = tabHost.getArguments();
            // The document tab is tagged with the same URI string the viewer was started with.
            assertEquals(viewer[0].getData().toString(), tab.getString(PdfViewCtrlTabFragment2.BUNDLE_TAB_TAG));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
