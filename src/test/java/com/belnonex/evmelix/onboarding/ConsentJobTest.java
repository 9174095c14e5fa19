/*
 * Drives the onboarding consent choice end to end under Robolectric. Each test puts a token on the
 * AccountManager session and lets StartActivity route to OnboardingActivity. It then acts on the
 * consent screen's button, its text links or its settings switches, and checks what
 * PreferenceSettingsManager stores and which activity starts next. The startOnboarding helper
 * builds that state, and started idles the main looper before reading the next started intent. The
 * session lives in a process-wide singleton, so each test cancels it in a finally block, leaving
 * the next test in the JVM without this test's token.
 */
package com.belnonex.evmelix.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.start.StartRouteTest;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.karumi.dexter.DexterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import session.AccountManager;
import webtrekk.android.sdk.Webtrekk;

/**
 * The privacy choice in onboarding: logged in, StartActivity opens OnboardingActivity's consent page.
 * Agreeing stores data analysis as on and switches the tracker on; the notification step then asks
 * for the permission and, granted, the files open; the next start goes to them straight away.
 * Rejecting stores data analysis as off and, with notifications allowed, opens the files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.webkit",
        shadows = {StartRouteTest.NoWebViewApk.class, StartRouteTest.SandboxDrawableInflater.class})
public class ConsentJobTest {
    // Granted up front in three tests so the notification step does not hold up the flow. The
    // agreeing test instead compares it against the first permission DexterActivity requests.
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /** Logged in as LoginActivity leaves it; StartActivity's next screen, set up. */
    private static OnboardingActivity openOnboarding(Application app) {
        // Callers that need to drive the lifecycle, such as the background round trip, use
        // startOnboarding and keep the controller.
        return startOnboarding(app).get();
    }

    /** As openOnboarding, with the activity's controller, to send it to the background and back. */
    private static ActivityController<OnboardingActivity> startOnboarding(Application app) {
        // The token and the logged-in flag set below together make up the logged-in state. The
        // token sits on a singleton session that outlives the test, which is why every test
        // cancels it afterwards.
        AccountManager.getInstance().getSession().setToken(new TokenEntity("access", "bearer", 3600, "refresh", "all", "alias", "user"));
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        settings.setLoggedIn(true);
        // the camera upload offer that opens before the files the first time is another job
        settings.setCameraUploadInterstitialCompleted(true);
        // StartActivity is only created, never resumed. Its routing decision appears as a started
        // intent once the posted work has run.
        Robolectric.buildActivity(StartActivity.class).create();
        // Without idling, work posted to the main looper has not run yet and
        // getNextStartedActivity would return null.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("StartActivity started nothing", next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent hands OnboardingActivity whatever extras StartActivity
        // put in. setup runs create, start and resume, and the idle lets the screen's posted UI
        // work finish.
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        return onboarding;
    }

    // Idles first because click handlers may post their navigation. getNextStartedActivity
    // consumes the intent, so a second call returns the following one or null.
    private static Intent started(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void agreeingTurnsTrackingOnAndTheNotificationStepOpensTheFiles() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        try {
            OnboardingActivity onboarding = openOnboarding(app);
            // The button_layout click is the agree action. After it, both usage statistics and
            // error reports must read as on.
            onboarding.findViewById(R.id.button_layout).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("usage statistics not stored as on", settings.isTrackingEnabled());
            assertTrue("error reports not stored as on", settings.sendErrorReports());
            // Both conditions are needed: the tracker must be initialised and must not be opted
            // out.
            assertTrue("the tracker was not switched on", Webtrekk.getInstance().isInitialized() && !Webtrekk.getInstance().hasOptOut());
            // a page the app tracks now reaches the web tracker (no longer held back as if not yet agreed)
            Object graph = ApplicationComponent.from(app);
            ((LoginEventTracker) ReflectionHelpers.callInstanceMethod(graph, "loginEventTracker")).trackPage();
            // The web tracker instance is taken from the component's provider field, which is
            // reached by reflection under its exact name. Renaming the provider breaks this
            // lookup.
            Object web = ((javax.inject.Provider<?>) ReflectionHelpers.getField(graph, "provideWebtrekEventTrackerProvider")).get();
            // currentPage holding a LOGIN1 page shows that trackPage on the login tracker was
            // passed through to the web tracker.
            assertTrue("the tracked page did not reach the web tracker", ReflectionHelpers.getField(web, "currentPage") instanceof TrackingPage.LOGIN1);

            // the notification step: its button asks the system, and the user allows
            onboarding.findViewById(R.id.notification_settings_button).performClick();
            Intent ask = started(onboarding);
            // The request may be recorded on the onboarding activity or on the application,
            // depending on which context started DexterActivity, so both are checked.
            if (ask == null) ask = shadowOf(app).getNextStartedActivity();
            assertNotNull("the notification step asked nothing", ask);
            assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
            // DexterActivity is built from the recorded intent so its own permission request can
            // be read back below.
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(NOTIFICATIONS, shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
            // Granting in the shadow first makes later permission checks agree with the GRANTED
            // result delivered next, under the request code taken from the recorded request.
            shadowOf(app).grantPermissions(NOTIFICATIONS);
            dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                    new String[] {NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_GRANTED});
            // Once the permission result arrives, the onboarding activity is expected to move on
            // to MainActivity.
            Intent files = started(onboarding);
            assertNotNull("the notification step led nowhere", files);
            assertEquals(MainActivity.class.getName(), files.getComponent().getClassName());

            // the choice holds: the next start opens the files
            Robolectric.buildActivity(StartActivity.class).create();
            // A fresh StartActivity reads the stored choice and must go to MainActivity rather
            // than back to onboarding.
            ShadowLooper.idleMainLooper();
            Intent again = shadowOf(app).getNextStartedActivity();
            assertNotNull("StartActivity started nothing", again);
            assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so the next test does not inherit this token.
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /** The consent text's link with the given words, clicked. */
    private static void clickLink(OnboardingActivity onboarding, String words) {
        // The links are ClickableSpans in subTitle's Spanned text, each matched by the exact
        // characters it covers. If several spans cover the same words, the last one found wins.
        TextView text = onboarding.findViewById(R.id.subTitle);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan link = null;
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(words)) link = span;
        }
        assertNotNull("no link " + words, link);
        // Calls the span's handler directly with the text view, which is what a tap on that link
        // triggers.
        link.onClick(text);
    }

    @Test
    public void theSettingsPageStoresTheChosenSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        // With the permission already held, saving is expected to end at MainActivity rather than
        // at a notification request.
        shadowOf(app).grantPermissions(NOTIFICATIONS);
        try {
            OnboardingActivity onboarding = openOnboarding(app);
            clickLink(onboarding, "settings");
            ShadowLooper.idleMainLooper();
            // the privacy settings page: its own title and the two settings' own texts
            assertEquals("Privacy settings", ((TextView) onboarding.findViewById(R.id.notification_settings_body)).getText().toString());
            android.view.View first = onboarding.findViewById(R.id.privacy_policy_first_setting);
            assertEquals("Receive news", ((TextView) first.findViewById(R.id.setting_switch_title)).getText().toString());
            android.view.View second = onboarding.findViewById(R.id.privacy_policy_second_setting);
            assertEquals("Third-party advertising is off", ((TextView) second.findViewById(R.id.setting_switch_title)).getText().toString());
            androidx.appcompat.widget.SwitchCompat news = first.findViewById(R.id.setting_switch_toggle);
            // The first switch must start off. Turning it on and saving must then store tracking
            // as enabled.
            assertFalse("the first switch starts on", news.isChecked());
            news.setChecked(true);
            onboarding.findViewById(R.id.privacy_policy_save_button).performClick();
            Intent files = started(onboarding);
            assertTrue("the switched-on choice not stored", settings.isTrackingEnabled());
            assertNotNull("saving led nowhere", files);
            assertEquals(MainActivity.class.getName(), files.getComponent().getClassName());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    /**
     * The user switches "Receive news" on in the privacy settings, the app goes to the background and
     * back, and Save: the switched-on choice must be the one stored.
     */
    @Test
    public void theSettingsPageKeepsTheSwitchAcrossTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        shadowOf(app).grantPermissions(NOTIFICATIONS);
        try {
            ActivityController<OnboardingActivity> controller = startOnboarding(app);
            OnboardingActivity onboarding = controller.get();
            clickLink(onboarding, "settings");
            ShadowLooper.idleMainLooper();
            androidx.appcompat.widget.SwitchCompat news = onboarding.findViewById(R.id.privacy_policy_first_setting)
                    .findViewById(R.id.setting_switch_toggle);
            news.setChecked(true);
            // the app goes to the background and comes back
            controller.pause().stop().restart().start().resume();
            ShadowLooper.idleMainLooper();
            onboarding.findViewById(R.id.privacy_policy_save_button).performClick();
            Intent files = started(onboarding);
            assertTrue("the switched-on choice not stored after the background", settings.isTrackingEnabled());
            assertNotNull("saving led nowhere", files);
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }

    @Test
    public void rejectingStoresTrackingOffAndOpensTheFiles() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceSettingsManager settings = new PreferenceSettingsManager(app);
        // Held beforehand so the rejection goes straight to MainActivity.
        shadowOf(app).grantPermissions(NOTIFICATIONS);
        try {
            OnboardingActivity onboarding = openOnboarding(app);
            // the consent text's "reject all" link
            TextView text = onboarding.findViewById(R.id.subTitle);
            Spanned spanned = (Spanned) text.getText();
            ClickableSpan reject = null;
            // This is the same span search as clickLink, here looking for the words "reject all".
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals("reject all")) reject = span;
            }
            assertNotNull("no reject link", reject);
            reject.onClick(text);
            Intent files = started(onboarding);
            // isPresent distinguishes a stored rejection from no choice ever being made. The next
            // two assertions then require that stored value to be off.
            assertTrue("usage statistics not stored", settings.isUsageStatisticsEnabled().isPresent());
            assertFalse("usage statistics stored as on", settings.isTrackingEnabled());
            assertFalse("error reports stored as on", settings.sendErrorReports());
            assertNotNull("the rejection led nowhere", files);
            assertEquals(MainActivity.class.getName(), files.getComponent().getClassName());
        } finally {
            AccountManager.getInstance().getSession().cancel();
        }
    }
}
