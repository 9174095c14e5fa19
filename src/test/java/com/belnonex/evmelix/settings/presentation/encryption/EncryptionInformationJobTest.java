/*
 * Checks, in a German locale, that the Settings tab's encryption entry opens
 * EncryptionInformationActivity and that its two links open their pages. The test logs in through
 * OnlineMain against a StandInServer on port 8765 and reaches Settings from the side panel.
 * openedPage clicks one link and returns the URL that the resulting WebViewActivity's WebView
 * loaded. The shadow application's queue of started intents is shared between the steps, so each
 * step must pop exactly the intent its own click produced.
 */
package com.belnonex.evmelix.settings.presentation.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.core.api.bll.StandInServer;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.AccountManager;

/**
 * Why encryption is unavailable: in a German locale the Settings tab's encryption entry, with no
 * encryption for the account, opens EncryptionInformationActivity, whose two links open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE", instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class EncryptionInformationJobTest {
    /** The page the clicked link opened, as the system opens it: the WebViewActivity's page. */
    private static String openedPage(Activity from, int link) throws Exception {
        from.findViewById(link).performClick();
        // The click's handlers may post the start, so this sleeps and idles the main looper before
        // the queue is read.
        OnlineMain.pump();
        // Pops the oldest started intent; it belongs to this link only because earlier intents
        // were drained or already taken.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the link opened nothing", next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the activity through resume, which is where its WebView loads the page that
        // the shadow then reports.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void theSettingsEncryptionEntryExplainsAndItsLinksOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(8765)) {
            MainActivity main = OnlineMain.open(server);
            OnlineMain.clickPanelItem(main, R.string.settings);
            // await polls for up to ten seconds, one pump every 100 ms, until the fragment is
            // attached.
            assertTrue("the preference screen is not shown", OnlineMain.await(() -> OnlineMain.preferences(main.getSupportFragmentManager()) != null));
            Preference encryption = OnlineMain.preferences(main.getSupportFragmentManager()).findPreference(app.getString(R.string.preference_import_key));
            // The entry's visibility is only settled after the account's state is loaded, so it is
            // awaited rather than read once.
            assertTrue("the encryption entry is not shown", OnlineMain.await(encryption::isVisible));
            while (shadowOf(app).getNextStartedActivity() != null) { }

            encryption.performClick();
            OnlineMain.pump();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("the encryption entry opened nothing", next);
            assertEquals(EncryptionInformationActivity.class.getName(), next.getComponent().getClassName());
            EncryptionInformationActivity information = Robolectric.buildActivity(EncryptionInformationActivity.class, next).setup().get();
            // If the activity finished itself during setup, the information screen would never be
            // shown.
            assertFalse("the information screen closed", information.isFinishing());
            assertTrue(information.findViewById(R.id.note_view).isShown());

            // Each call pops one intent, so the note link is checked first and the value link
            // second.
            assertEquals(app.getString(R.string.base_encryption_tutorial_url), openedPage(information, R.id.note_view));
            assertEquals(app.getString(R.string.base_encryption_info_url), openedPage(information, R.id.value_view));
        } finally {
            // The session set by logIn lives in the AccountManager singleton, so it is cancelled
            // even on failure. This keeps its token from leaking into later tests.
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
