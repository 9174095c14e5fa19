package com.belnonex.evmelix.gardaro.ui.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import session.AccountManager;

/**
 * Editing an office document online: the tapped .docx's pre-open page's open button starts the
 * office editor (GardaroActivity), which asks the server for an editing session on that file and
 * loads the editor page; once the page is up it hands the editor frame the server's editor address
 * for the file (WOPISrc naming it) and the session's token, on which the server serves the file.
 * A tapped text file, another format the server's editor opens, opens there the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class EditOfficeJobTest {
    private static final byte[] DOCX = "PK\u0003\u0004 word/document.xml: quarterly report".getBytes(StandardCharsets.ISO_8859_1);
    private static final Pattern FRAME = Pattern.compile("initializeIFrame\\((.*)\\)");

    @Test
    public void aTappedDocxOpensTheServersEditorOnThatFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
            File home = new File(server.root, "files/root/users/demo");
            home.mkdirs();
            Files.write(new File(home, "report.docx").toPath(), DOCX);
            Files.write(new File(home, "shopping.txt").toPath(), "milk, eggs".getBytes(StandardCharsets.UTF_8));
            MainActivity main = OnlineMain.open(server);

            OnlineMain.tapOpen(main, "report.docx");
            Intent[] editor = new Intent[1];
            OnlineMain.await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(GardaroActivity.class.getName())) editor[0] = next;
                return editor[0] != null;
            });
            assertNotNull("the office editor was not started for report.docx", editor[0]);

            ActivityController<GardaroActivity> screen = Robolectric.buildActivity(GardaroActivity.class, editor[0]).setup();
            GardaroActivity activity = screen.get();
            WebView page = activity.findViewById(R.id.gardaroVW);
            assertTrue("the editor page was not loaded", OnlineMain.await(() -> shadowOf(page).getLastLoadedUrl() != null));
            assertEquals(app.getString(R.string.gardaro_view_label), shadowOf(page).getLastLoadedUrl());
            // the page has loaded (a WebView here renders nothing): the app hands the editor frame its address and token
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            Matcher frame = FRAME.matcher(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()));
            assertTrue("the editor frame got no address: " + shadowOf(page).getLastEvaluatedJavascript(), frame.find());
            JSONArray given = new JSONArray("[" + frame.group(1) + "]"); // the address and the token, as JS string literals
            String wopiFiles = app.getString(R.string.gardaro_close_label);
            Matcher src = Pattern.compile(Pattern.quote("http://127.0.0.1:8765/wopi/editor?WOPISrc="
                    + URLEncoder.encode(wopiFiles, "UTF-8")) + "(\\d+)&lang=").matcher(given.getString(0));
            assertTrue("not the server's editor address for a file: " + given.getString(0), src.lookingAt());

            String file = wopiFiles + src.group(1), token = "?access_token=" + given.getString(1);
            assertTrue("the address names another file", read(file + token).contains("\"BaseFileName\":\"report.docx\""));
            assertArrayEquals("the session's file is not report.docx's bytes", DOCX, bytes(file + "/contents" + token));

            // closing the editor asks the page to save; its answer (saved) runs the sync of a favourite's copy (report.docx is none)
            screen.pause().stop().destroy();
            assertTrue("closing did not ask the page to save", String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("Action_Save"));
            ((app.alsario.GardaroBridge) shadowOf(page).getJavascriptInterface("OFFICE_BRIDGE")).onMessage("{\"MessageId\":\"Action_Save_Resp\",\"Values\":{\"success\":true}}");
            OnlineMain.pump();

            // a text file is one of the formats the server's editor opens: its page's open button opens
            // the editor on that file, which the server serves with its content
            main.getOnBackPressedDispatcher().onBackPressed();
            Thread.sleep(1100); // the Files tab takes one tap a second
            OnlineMain.tapOpen(main, "shopping.txt");
            Intent[] text = new Intent[1];
            OnlineMain.await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(GardaroActivity.class.getName())) text[0] = next;
                return text[0] != null;
            });
            assertNotNull("the office editor was not started for shopping.txt", text[0]);
            ActivityController<GardaroActivity> textScreen = Robolectric.buildActivity(GardaroActivity.class, text[0]).setup();
            WebView textPage = textScreen.get().findViewById(R.id.gardaroVW);
            assertTrue("the editor page was not loaded", OnlineMain.await(() -> shadowOf(textPage).getLastLoadedUrl() != null));
            shadowOf(textPage).getWebViewClient().onPageFinished(textPage, shadowOf(textPage).getLastLoadedUrl());
            Matcher textFrame = FRAME.matcher(String.valueOf(shadowOf(textPage).getLastEvaluatedJavascript()));
            assertTrue("the editor frame got no address", textFrame.find());
            JSONArray textGiven = new JSONArray("[" + textFrame.group(1) + "]");
            Matcher textSrc = Pattern.compile("WOPISrc=" + Pattern.quote(URLEncoder.encode(wopiFiles, "UTF-8")) + "(\\d+)&").matcher(textGiven.getString(0));
            assertTrue(textSrc.find());
            String textFile = wopiFiles + textSrc.group(1), textToken = "?access_token=" + textGiven.getString(1);
            assertTrue("the address names another file", read(textFile + textToken).contains("\"BaseFileName\":\"shopping.txt\""));
            assertEquals("milk, eggs", read(textFile + "/contents" + textToken));
            textScreen.pause().stop().destroy();
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String read(String url) throws Exception {
        return new String(bytes(url), StandardCharsets.UTF_8);
    }
}
