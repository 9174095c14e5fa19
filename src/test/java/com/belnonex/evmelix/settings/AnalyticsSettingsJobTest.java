package com.belnonex.evmelix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.webkit.WebView;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.OnlineMain;
import com.belnonex.evmelix.start.StartRouteTest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import session.AccountManager;

/**
 * Analytics and crash reporting in Settings: with usage statistics agreed to and error reports left off
 * (their default), Firebase Crashlytics collects nothing from the app's start and the Settings tab shows
 * usage statistics on and error reports off; switching usage statistics off stores it off where the
 * app's trackers read it; switching error reports on and off turns Crashlytics' collection on and off;
 * the privacy policy row opens the privacy page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class AnalyticsSettingsJobTest {
    @Test
    public void settingsSwitchAnalyticsAndErrorReportsAndOpenThePrivacyPolicy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = SettingsTabTest.loggedIn(app);
        // usage statistics agreed to, error reports left off
        settings.setTrackingEnabled(true);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        try {
            // the system starts the manifest's FirebaseInitProvider at the app's start (Robolectric starts no provider)
            ProviderInfo firebase = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".firebaseinitprovider", 0);
            assertNotNull("the manifest names no FirebaseInitProvider", firebase);
            Robolectric.buildContentProvider(Class.forName(firebase.name).asSubclass(ContentProvider.class)).create(firebase);
            assertFalse("crash reporting collects from the start", FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
            MainActivity main = SettingsTabTest.openSettings(app);
            PreferenceFragmentCompat screen = OnlineMain.preferences(main.getSupportFragmentManager());

            TwoStatePreference usage = screen.findPreference(app.getString(R.string.preference_usage_statistics));
            TwoStatePreference errors = screen.findPreference(app.getString(R.string.preference_error_reports));
            assertTrue("usage statistics not shown on", usage.isChecked());
            assertFalse("error reports shown on", errors.isChecked());
            usage.performClick();
            ShadowLooper.idleMainLooper();
            assertFalse("usage statistics still stored as on", settings.isTrackingEnabled());
            errors.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("crash reporting does not collect", FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
            errors.performClick();
            ShadowLooper.idleMainLooper();
            assertFalse("crash reporting still collects", FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());

            screen.findPreference(app.getString(R.string.preference_privacy_policy)).performClick();
            ShadowLooper.idleMainLooper();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertNotNull("the privacy policy opened nothing", page);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            WebViewActivity shown = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(app.getString(R.string.config_key_url_privacy_policy),
                    shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadedUrl());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
