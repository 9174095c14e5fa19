/*
 * Drives the help screen reached from MainActivity's side panel against a local server. openHelp
 * opens the app, picks the help item, waits until the list shows its version row, and then empties
 * the queue of started activities. After that, each later getNextStartedActivity call returns only
 * what a row click started. row finds a row by its text, and assertOpensPage clicks it and then
 * builds the started WebViewActivity from its intent to read the loaded URL and title. Both tests
 * cancel the account session in finally, so no session carries into the next test.
 */
package app.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;

/**
 * Help and feedback, picked in MainActivity's side panel: its help, licences and imprint rows open
 * their pages (in WebViewActivity, as no browser with custom tabs is installed), its version row shows
 * the app's version, and its feedback row hands a new mail to the mail app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class HelpJobTest {
    /** The help screen's row with the given title. */
    private static View row(MainActivity main, String title) {
        // The search starts from the list, so every match lies below it and the climb at the end
        // always reaches one of the list's direct children.
        View list = main.findViewById(R.id.help_list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Returning null rather than failing lets openHelp's await keep polling until the adapter
        // has bound the row.
        if (found.isEmpty()) return null;
        View row = found.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    private static MainActivity openHelp(StandInServer server) throws Exception {
        MainActivity main = OnlineMain.open(server);
        OnlineMain.clickPanelItem(main, R.string.help_and_feedback);
        // The list is filled after the screen appears, so existence, visibility and the version
        // row are all awaited together.
        assertTrue("the help screen does not list its rows", OnlineMain.await(() -> main.findViewById(R.id.help_list) != null
                && main.findViewById(R.id.help_list).isShown() && row(main, main.getString(R.string.app_version)) != null));
        Application app = RuntimeEnvironment.getApplication();
        // Each call pops one intent; draining here drops intents started while MainActivity
        // opened, which the first assertOpensPage would otherwise read as its own.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return main;
    }

    /** Clicks the row and opens the page it asked for as the system would: the WebViewActivity's page and title. */
    private static void assertOpensPage(MainActivity main, int title, int url) throws Exception {
        row(main, main.getString(title)).performClick();
        // Runs the work the click posted, so the started intent is queued before it is read.
        OnlineMain.pump();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(main.getString(title) + " opened nothing", next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the row's intent, which
        // is when it loads the page; the WebView shadow only records the URL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(main.getString(url), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(main.getString(title), ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void helpLicencesAndImprintOpenTheirPagesAndTheVersionShows() throws Exception {
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openHelp(server);
            View version = row(main, main.getString(R.string.app_version));
            assertEquals("1.16.0", ((TextView) version.findViewById(R.id.subtitle)).getText().toString());
            // Each call consumes exactly one started intent, so the three rows can be checked one
            // after another without draining in between.
            assertOpensPage(main, R.string.help_title, R.string.help_url);
            assertOpensPage(main, R.string.open_source_licenses, R.string.open_source_licenses_url);
            assertOpensPage(main, R.string.imprint, R.string.imprint_url);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void feedbackOpensTheMailAppWithTheFeedbackAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a mail app on the device
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = openHelp(server);
            row(main, main.getString(R.string.send_feedback)).performClick();
            OnlineMain.pump();
            // The drain in openHelp ensures this is the intent from the feedback click.
            Intent mail = shadowOf(app).getNextStartedActivity();
            assertNotNull("feedback opened nothing", mail);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals(Uri.parse("mailto:"), mail.getData());
            assertArrayEquals(new String[]{app.getString(R.string.feedback_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(app.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
