package com.belnonex.evmelix.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.ixmevel.android.sdk.LocaleBundle;
import com.ixmevel.android.sdk.Phrase;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Translations kept by the translation SDK: once the translations of the app's locale are in the
 * SDK's folder (Android resource XML named by the bundle's hash, as the translation host answers),
 * the update that EvmeLixApp starts loads them, and the welcome screen shows the translated slide
 * title instead of the app's own string.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class TranslationsUpdateJobTest {
    @Test
    public void anUpdatedTranslationIsWhatTheWelcomeScreenShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String own = app.getString(R.string.welcome_slide1_title);
        String translated = "Your files, safe in the cloud";
        WelcomeActivity before = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull("the welcome screen does not show its first slide", OnlineMain.shown(before, own));

        // The bundle EvmeLixApp sets up: its distribution and environment, the app's locale.
        LocaleBundle bundle = new LocaleBundle("YOUR_PHRASE_ENVIRONMENT_TOKEN", "YOUR_PHRASE_DISTRIBUTION_ID",
                app.getResources().getConfiguration().getLocales().get(0), null);
        File stored = new File(new File(app.getFilesDir(), "phrase"), bundle.getHash());
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), ("<resources><string name=\"welcome_slide1_title\">" + translated
                + "</string></resources>").getBytes(StandardCharsets.UTF_8));
        Phrase.updateTranslations();
        assertTrue("the update did not reach the app's strings",
                OnlineMain.await(() -> translated.equals(app.getString(R.string.welcome_slide1_title))));

        WelcomeActivity after = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull("the welcome screen does not show the updated title", OnlineMain.shown(after, translated));
        assertNull(OnlineMain.shown(after, own));
    }
}
